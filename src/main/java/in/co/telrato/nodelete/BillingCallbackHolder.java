/*
 * Keeps a reference to the billing activity for an android.a.a.h implementation that adds no
 * methods of its own.
 */
package in.co.telrato.nodelete;

class BillingCallbackHolder implements android.a.a.h{
	final InAppBillingActivity activity;
	BillingCallbackHolder(InAppBillingActivity activity){
		this.activity = activity;
	}

}
