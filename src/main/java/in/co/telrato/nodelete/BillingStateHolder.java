/*
 * Keeps a reference to the billing activity for an android.a.a.e implementation that adds no
 * methods of its own.
 */
package in.co.telrato.nodelete;

class BillingStateHolder implements android.a.a.e{
	final InAppBillingActivity activity;
	BillingStateHolder(InAppBillingActivity activity){
		this.activity = activity;
	}

}
