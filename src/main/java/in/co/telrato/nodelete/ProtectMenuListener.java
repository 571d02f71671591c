/*
 * Handles a click in an app card's popup menu. The title Protect sends the card's stored path to
 * MyAppsActivity.protectPath; any other title only shows a short toast with the app name and path.
 */
package in.co.telrato.nodelete;

import android.view.MenuItem;
import android.widget.Toast;

import it.gmariotti.cardslib.library.internal.Card;
import it.gmariotti.cardslib.library.internal.CardHeader;
import it.gmariotti.cardslib.library.internal.base.BaseCard;

class ProtectMenuListener implements CardHeader.OnClickCardHeaderPopupMenuListener{
	final MyAppsActivity activity;
	ProtectMenuListener(MyAppsActivity activity){
		this.activity = activity;
	}

	@Override
	public void a(BaseCard card, MenuItem item) {
		// Matched by title text, so it must equal the string ProtectMenuPreparer adds.
		String selected_action = item.getTitle() + "";

		CardHeader cardHeader = ((Card)card).c();
		String appName = cardHeader.F();
		String path = ((Card)card).H();
		if (selected_action.equals("Protect")){
			activity.protectPath(path);
		}else{
			Toast.makeText(activity, "unlock" + " => " + appName + " - " + path, Toast.LENGTH_SHORT).show();
		}
	}
}
