package in.co.telrato.nodelete;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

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
			activity.startActivity(new Intent("android.intent.action.VIEW",
					Uri.parse("http://www.developer.example")));
		}
		
	}


}
