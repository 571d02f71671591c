/*
 * Supplies a card thumbnail for one media file: a() hands back the stored path as the source key,
 * and b() maps that path into /storage/emulated/ and builds a bitmap from it.
 */
package in.co.telrato.nodelete;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore.Video.Thumbnails;

import it.gmariotti.cardslib.library.internal.CardThumbnail;

import java.io.File;

class MediaThumbnailSource implements CardThumbnail.CustomSource{
	final MainActivity activity;
	final String path;
	MediaThumbnailSource(MainActivity activity,String path){
		this.activity = activity;
		this.path = path;
	}





@Override
public String a() {
	
	return this.path;
}


@Override
public Bitmap b() {
	Bitmap bitmap = null;
	String datapath = "/data/media";
	// Replaces the first 11 characters, the length of /data/media, with /storage/emulated/; e.g.
	// /data/media/0/DCIM/a.jpg becomes /storage/emulated//0/DCIM/a.jpg, which File reads as
	// /storage/emulated/0/DCIM/a.jpg.
	String storagepath ="/storage/emulated/"+ this.path.substring(datapath.length(), this.path.length());
	File file = new File(storagepath);
	// Names ending in .MP4 in any case get a micro video thumbnail, and everything else is decoded
	// as a full image; either call may return null.
	if (this.path.toUpperCase().endsWith(".MP4")) {
		bitmap = ThumbnailUtils.createVideoThumbnail(file.getAbsolutePath(),Thumbnails.MICRO_KIND);
	} else {
		bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
	}
	return bitmap;
}
}
