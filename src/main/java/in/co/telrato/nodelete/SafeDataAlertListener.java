/*
 * On confirmation, reuses the open dialog to show a Great! message with an OK button, passing
 * false, two null r listeners and 2 to its setters instead of opening a new one.
 */
package in.co.telrato.nodelete;

class SafeDataAlertListener implements cn.pedant.SweetAlert.r{
	final MainActivity activity;
	SafeDataAlertListener(MainActivity activity){
		this.activity = activity;
	}

@Override
public void a(cn.pedant.SweetAlert.n sweetAlertDialog) {
	sweetAlertDialog
			.a("Great!")
			.b("Your data is safe :)")
			.d("OK")
			.a(false)
			.a((cn.pedant.SweetAlert.r)null)
			.b((cn.pedant.SweetAlert.r)null)
			.a(2);


}

}
