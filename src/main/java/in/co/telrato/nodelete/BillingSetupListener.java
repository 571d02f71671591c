/*
 * Receives the billing setup outcome and only logs it: "setup failed" plus the result when
 * result.b() is false, otherwise "set up OK".
 */
package in.co.telrato.nodelete;

import android.util.Log;

class BillingSetupListener implements android.a.a.g{
	final InAppBillingActivity activity;
	BillingSetupListener(InAppBillingActivity activity){
		this.activity = activity;
	}



@Override
public void a(android.a.a.i result) {
	if (!result.b()) {
		// Oh noes, there was a problem.
		Log.d("RootProtector", "setup failed"+result);
	}else{
		Log.d("RootProtector", "set up OK");
	}


}



}
