/*
 * Dismisses the dialog first, then starts a selector intent carrying the gallery category, so
 * whichever app holds that category opens. DrawerTest checks the category on the selector.
 */
package in.co.telrato.nodelete;

import android.content.Intent;

/**
 * The gallery help dialog's "OK.": opens the device's gallery, where the user shares a picture
 * to the app.
 */
class GalleryHelpCallback implements cn.pedant.SweetAlert.r{
	final MainActivity activity;
	GalleryHelpCallback(MainActivity activity){
		this.activity = activity;
	}

	@Override
	public void a(cn.pedant.SweetAlert.n sweetAlertDialog) {
		sweetAlertDialog.dismiss();
		activity.startActivity(Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_GALLERY));
	}
}
