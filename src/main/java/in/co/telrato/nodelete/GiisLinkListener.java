/*
 * Tries the store app's search URI first, then the same search on the web, each in its own try, so
 * the toast shows only when both starts fail. The query is encoded once and reused for both.
 */
package in.co.telrato.nodelete;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import it.gmariotti.cardslib.library.internal.Card;

/**
 * Opens the store's search page for the tapped project card's title, on the web when no store
 * app is there, and says so when nothing opens it. The other project cards without an address
 * of their own extend it.
 */
class GiisLinkListener implements Card.OnCardClickListener{
	final MainActivity activity;
	GiisLinkListener(MainActivity activity){
		this.activity = activity;
	}

	@Override
	public void a(Card card, View view) {
		// Uri.encode percent-encodes the text, so a space becomes %20. The card Space Machine
		// gives q=Space%20Machine, as DrawerTest expects.
		String query = Uri.encode(card.c().F());
		try
		{
			activity.startActivity(new Intent("android.intent.action.VIEW",
					Uri.parse("market://search?q=" + query)));
		}
		catch (ActivityNotFoundException e)
		{
			try
			{
				activity.startActivity(new Intent("android.intent.action.VIEW",
						Uri.parse("https://play.google.com/store/search?q=" + query)));
			}
			catch (ActivityNotFoundException noBrowser)
			{
				Toast.makeText(activity, "No app can open the store's search", Toast.LENGTH_LONG).show();
			}
		}
	}
}
