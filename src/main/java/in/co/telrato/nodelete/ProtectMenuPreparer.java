/*
 * Adds a single Protect entry to every app card's popup menu and returns true; ProtectMenuListener
 * acts on that exact title text.
 */
package in.co.telrato.nodelete;

import android.widget.PopupMenu;

import it.gmariotti.cardslib.library.internal.CardHeader;
import it.gmariotti.cardslib.library.internal.base.BaseCard;

class ProtectMenuPreparer implements CardHeader.OnPrepareCardHeaderPopupMenuListener{
	final MyAppsActivity activity;
	ProtectMenuPreparer(MyAppsActivity activity){
		this.activity = activity;
	}

	@Override
	public boolean a(BaseCard card, PopupMenu popupMenu) {
		popupMenu.getMenu().add("Protect");
		return true;
	}

}
