/*
 * Builds a one-button screen and sets up billingHelper with a BillingSetupListener. The button's
 * click passes the activity, the id root_protector01.full and a PurchaseResultListener to
 * billingHelper's a.
 */
package in.co.telrato.nodelete;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;

/**
 * The upgrade screen: its button buys the full version, which lifts the free limit by storing
 * my2cents in the default preferences.
 */
public class InAppBillingActivity extends Activity {
	Button purchaseButton;
	SharedPreferences preferences;
	android.a.a.d billingHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		purchaseButton = new Button(this);
		purchaseButton.setText(R.string.buy);
		// The lambda runs only on a click, after onCreate has returned and billingHelper has been
		// assigned a few lines below.
		purchaseButton.setOnClickListener(v -> billingHelper.a(this, "root_protector01.full", new PurchaseResultListener(this)));
		setContentView(purchaseButton);
		billingHelper = new android.a.a.d(this);
		billingHelper.a(new BillingSetupListener(this));
	}
}
