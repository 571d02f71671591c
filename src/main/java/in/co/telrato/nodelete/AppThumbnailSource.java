/*
 * Supplies the card library with a key and a picture for an app's thumbnail. a() returns the
 * package name, and b() looks up that package's installed icon through the package manager and
 * paints it onto a new ARGB bitmap of the icon's own size.
 */
package in.co.telrato.nodelete;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import it.gmariotti.cardslib.library.internal.CardThumbnail;

/**
 * An installed app's icon, drawn as a Bitmap, for its card on the My Apps screen.
 */
class AppThumbnailSource implements CardThumbnail.CustomSource{
	final MyAppsActivity activity;
	final String packageName;
	final Context context;
	AppThumbnailSource(MyAppsActivity activity, String packageName, Context context){
		this.activity = activity;
		this.packageName = packageName;
		this.context = context;
	}

	@Override
	public String a() {
		return packageName;
	}

	@Override
	public Bitmap b() {
		try {
			Drawable icon = context.getPackageManager().getApplicationIcon(packageName);
			// A drawable with no intrinsic size reports -1, and createBitmap rejects a side of
			// zero or less, so each side is raised to at least 1 pixel.
			Bitmap bitmap = Bitmap.createBitmap(Math.max(icon.getIntrinsicWidth(), 1),
					Math.max(icon.getIntrinsicHeight(), 1), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			// The bounds are set to the whole canvas so the icon fills the bitmap instead of
			// drawing at whatever bounds it had before.
			icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
			icon.draw(canvas);
			return bitmap;
		} catch (PackageManager.NameNotFoundException e) {
			RootShell.log("No icon for " + packageName);
			// Only an unknown package ends here, and null leaves the card with no thumbnail.
			return null;
		}
	}
}
