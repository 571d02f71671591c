/*
 * On confirmation, calls MainActivity.unprotectPath for the path given at construction and then
 * rewrites the same dialog into an unlocked notice with an OK button, passing null to both r-typed
 * setters.
 */
package in.co.telrato.nodelete;

class UnlockConfirmListener implements cn.pedant.SweetAlert.r{
	final MainActivity activity;
	final String path;
	UnlockConfirmListener(MainActivity activity,String path){
		this.activity = activity;
		this.path = path;
	}
	



	@Override
	public void a(cn.pedant.SweetAlert.n sweetAlertDialog) {
		activity.unprotectPath(this.path);
		sweetAlertDialog
				.a("Great!")
				.b("Data is unlocked, liable to deletion :)")
				.d("OK")
				.a(false)
				.a((cn.pedant.SweetAlert.r)null)
				.b((cn.pedant.SweetAlert.r)null)
				.a(2);


	}
	
}
