/*
 * Shows the about text in a single padded TextView that fills the activity, which DrawerTest reads
 * back as the screen's only text.
 */
package in.co.telrato.nodelete;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Says what the app does.
 */
public class AboutActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setPadding(32, 32, 32, 32);
		text.setText(R.string.about_text);
		setContentView(text);
	}
}
