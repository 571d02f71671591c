/*
 * Handles any popup item on a protected-item card by passing the card's stored path to
 * MainActivity.showUnlockDialog; the title is not checked, because UnprotectMenuPreparer adds only
 * Unprotect.
 */
package in.co.telrato.nodelete;

import android.view.MenuItem;

import it.gmariotti.cardslib.library.internal.Card;
import it.gmariotti.cardslib.library.internal.CardHeader;
import it.gmariotti.cardslib.library.internal.base.BaseCard;

class UnprotectMenuListener implements CardHeader.OnClickCardHeaderPopupMenuListener{
	final MainActivity activity;
	UnprotectMenuListener(MainActivity activity){
		this.activity = activity;
	}




@Override
public void a(BaseCard card, MenuItem item) {
	String path = ((Card)card).H();
	activity.showUnlockDialog(path);



}

}
