/*
 * Picker activity started by MainActivity.openMediaPicker. Its overridden factory returns a
 * MediaFilePickerAdapter set up with the requested mode and flags, starting at the external
 * storage directory when no path is given.
 */
package in.co.telrato.nodelete;

import android.os.Environment;
import android.support.annotation.NonNull;

public class MultimediaPickerActivity extends com.nononsenseapps.filepicker.a {
    @Override
    protected com.nononsenseapps.filepicker.b a(@NonNull String path, int mode, 
												   boolean allowMultiple, 
												   boolean allowCreateDir) {
        com.nononsenseapps.filepicker.b fragment = new MediaFilePickerAdapter();
        fragment.a(
                path == null ? Environment.getExternalStorageDirectory().getPath() : path,
                mode, allowMultiple, allowCreateDir);
        return fragment;
    }
}
