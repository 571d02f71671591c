package in.co.telrato.nodelete;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.CursorLoader;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
  * This class provides methods for resolving from media URIs to real
  * file-system paths.
  *
  */
public class MediaPathResolver {

	/**
	 * Converts a given URI to a media URI.
	 * <p>
	 * If the path of the given URI contains "content", the embedded
	 * content://media URI is extracted from it. Otherwise the URI is
	 * returned unchanged.
	 * 
	 * @param mediaUri the source URI to be converted
	 * @return a source URI updated, may be unchanged
	 * @throws IllegalArgumentException if the path contains no media URI
	 */
	public static Uri toMediaUri(Uri mediaUri) {
		String regexStr="(content://media/.*\\d)";
		Pattern p = Pattern.compile(regexStr); 
		String header = mediaUri.getPath();
		if(header.contains("content")){
			Matcher matcher = p.matcher(mediaUri.getPath());
			
			if(matcher.find()){
			    mediaUri = Uri.parse(matcher.group(1));
			}else{
				throw new IllegalArgumentException("Cannot handle this URI");			
			}
		}
		
		
        return mediaUri;
		
	}

	/**
	 * Resolves real path from MediaStore Data column.
	 * <p>
	 * Uses ContentProvider API.
	 * 
	 * @param context Application context
	 * @param mediaUri URI to resolve
	 * @return The file path or NULL if resolving the media store fails
	 */
	@SuppressLint("NewApi")
	public static String getDataPath(Context context, Uri mediaUri) {
		// Declared before the try so the finally block can close it on every exit path.
		Cursor cursor = null;
	    try { 
	    	
	        String[] proj = { MediaStore.Images.Media.DATA };
	        Uri resolvedMediaUri = toMediaUri(mediaUri);
	        
	            cursor = context.getContentResolver().query(resolvedMediaUri, proj, null, null, null);
	            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
	            cursor.moveToFirst();
	            return cursor.getString(column_index);
	    } catch (Exception ex){
	    	return null;
	    } finally {
	        if (cursor != null)
	            cursor.close();
	    }
	}
	
	/**
	 * Resolves real path from MediaStore Data column.
	 * <p>
	 * Uses Loader API.
	 * 
	 * @param context Application context
	 * @param mediaUri URI to resolve
	 * @return The file path or NULL if no cursor is returned
	 */
	@SuppressLint("NewApi")
	public static String getDataPathWithLoader(Context context, Uri mediaUri) {

		String filePath = null;
	    String[] proj = { MediaStore.Images.Media.DATA };
	    // loadInBackground runs the query on the calling thread and returns the cursor directly;
	    // no loader callbacks are involved and the URI is not passed through toMediaUri.
	    Cursor cursor = new CursorLoader(context, mediaUri, proj, null, null, null).loadInBackground();
	    if (cursor != null) {
	        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
	        // Only the first row is read; this method has no try, so exceptions reach the caller.
	        cursor.moveToFirst();
	        filePath = cursor.getString(column_index);
	        cursor.close();
	    }
	    return filePath;
	}
	
	/**
	 * Same query as getDataPathWithLoader but straight through the content resolver; it returns
	 * null only when no cursor comes back, and other failures reach the caller.
	 */
	public static String queryDataPath(Context context, Uri content_uri) {
		   String[] proj = { MediaStore.Images.Media.DATA };
		   Cursor cursor = context.getContentResolver().query(content_uri, proj, null, null, null);
		   if (cursor == null)
		     return null;
		   int column_index = cursor
		     .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		   cursor.moveToFirst();
		   String filePath = cursor.getString(column_index);
		   cursor.close();
		   return filePath;
		}

}
