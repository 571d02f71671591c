/*
 * Holds one row of the protected-files table: id, path and status. The two-argument constructor
 * leaves id at 0 until the row is read back from the database.
 */
package in.co.telrato.nodelete;

public class ProtectedFile {
	int id ;
	String path ;
	String status;

	public ProtectedFile(){
		  

	} 
	public ProtectedFile(String path , String status){
		  
		this.path = path;
		this.status = status;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setPath(String path){
		this.path = path;
	}
	
	public String getPath(){
		return this.path ;
	}
	public void setStatus(String status){
		this.status = status;
	}
	public String getStatus(){
		return this.status;
		
	}

}
