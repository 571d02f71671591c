/*
 * Handles a finished purchase. It returns at once when result.c() is true; for the product
 * root_protector01.full it disables the purchase button, stores my2cents as yes in the activity's
 * preferences and thanks the user.
 */
package in.co.telrato.nodelete;

import android.content.SharedPreferences;
import android.widget.Toast;

class PurchaseResultListener implements android.a.a.f{
	final InAppBillingActivity activity;
	PurchaseResultListener(InAppBillingActivity activity){
		this.activity = activity;
	}
	@Override
	public void a(android.a.a.i result, android.a.a.j purchase) {
		if (result.c())
			// Handle error
			return;
		else if (purchase.a().equals("root_protector01.full")) {
		   activity.purchaseButton.setEnabled(false);
		   SharedPreferences.Editor  editor = activity.preferences.edit();
		   editor.putString("my2cents","yes"); // Storing string
		   // commit writes synchronously, so the flag is saved before the toast shows.
		   editor.commit();
		   Toast.makeText(activity, "Thanks for the purchase. Protect unlimited files! ", Toast.LENGTH_LONG).show();

		}
		
	}

}
