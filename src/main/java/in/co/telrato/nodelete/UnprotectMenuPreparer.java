/*
 * Adds one Unprotect entry to every card's popup menu and returns true; UnprotectMenuListener acts
 * on any item without reading its title.
 */
package in.co.telrato.nodelete;

import android.widget.PopupMenu;

import it.gmariotti.cardslib.library.internal.CardHeader;
import it.gmariotti.cardslib.library.internal.base.BaseCard;

class UnprotectMenuPreparer implements CardHeader.OnPrepareCardHeaderPopupMenuListener{
	final MainActivity activity;
	UnprotectMenuPreparer(MainActivity activity){
		this.activity = activity;
	}




	@Override
	public boolean a(BaseCard card, PopupMenu popupMenu) {
		popupMenu.getMenu().add("Unprotect");        
		return true;
	}

}
