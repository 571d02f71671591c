/*
 * Opens the developer web site when the card is clicked, by sending a view intent for a fixed
 * address; if no installed app can handle it, a long toast appears instead.
 */
package in.co.telrato.nodelete;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import it.gmariotti.cardslib.library.internal.Card;

class DeveloperSiteLinkListener implements Card.OnCardClickListener{
	final MainActivity activity;
	DeveloperSiteLinkListener(MainActivity activity){
		this.activity = activity;
	}

	@Override
	public void a(Card card, View view) {
		try
		{
			activity.startActivity(new Intent("android.intent.action.VIEW",
					Uri.parse("http://www.developer.example")));
		}
		catch (ActivityNotFoundException e)
		{
			// startActivity throws when no activity matches the intent, so catching it here keeps
			// the click from crashing the screen.
			Toast.makeText(activity, "No app can open http://www.developer.example", Toast.LENGTH_LONG).show();
		}
		
	}


}
