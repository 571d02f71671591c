package in.co.telrato.nodelete;

public class Contact {
	int id ;
	String name ;
	String phoneNumber;

	public Contact(){
		  

	} 
	public Contact(String name , String phoneNumber){
		  
		this.name = name;
		this.phoneNumber = phoneNumber;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setName(String name){
		this.name = name;
	}
	
	public String getName(){
		return this.name ;
	}
	public void setPhoneNumber(String phoneNumber){
		this.phoneNumber = phoneNumber;
	}
	public String getPhoneNumber(){
		return this.phoneNumber;
		
	}

}
