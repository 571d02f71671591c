/*
 * Hands the tap straight to MainActivity.showWritableFsDialog, the same dialog DrawerTest sees
 * from the file browser entry.
 */
package in.co.telrato.nodelete;

import android.view.View;

/**
 * The FAB starts the root file browser's protect flow, as the drawer's file browser item does.
 */
class FabClickListener implements View.OnClickListener {
	final MainActivity activity;
	FabClickListener(MainActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.showWritableFsDialog();
	}
}
