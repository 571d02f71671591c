/*
 * On confirmation, closes the alert dialog first and then asks the main activity to open its file
 * browser.
 */
package in.co.telrato.nodelete;

class DismissAlertListener implements cn.pedant.SweetAlert.r{
	final MainActivity activity;
	DismissAlertListener(MainActivity activity){
		this.activity = activity;
	}

@Override
public void a(cn.pedant.SweetAlert.n sweetAlertDialog) {   
	sweetAlertDialog.dismiss();  
	activity.openFileBrowser();
}



}
