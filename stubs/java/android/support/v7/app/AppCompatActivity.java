/*
 * Stand-in for the support library's AppCompatActivity: a framework Activity whose a(Toolbar)
 * sets the toolbar as the action bar.
 */
package android.support.v7.app;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends Activity {
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
