/*
 * Narrows the picker listing: beyond the superclass filter, it hides direct children of / for
 * which a(file) is true, unless their path is in RootFilePicker.mountPoints.
 */
package in.co.telrato.nodelete;

import android.util.Log;

import java.io.File;

public class RootFileFilter extends com.nononsenseapps.filepicker.k {

    @Override
    protected boolean f(final File file) {


        boolean passFilter = super.f(file);
        Log.d("path: ","path:"+file.getPath()  + "parent is:"+file.getParent() );
            // E.g. /system is hidden unless listed; /storage/emulated/0 is unaffected because its
            // parent is not /.
            if(a(file) && !RootFilePicker.mountPoints.contains(file.getPath()) && file.getParent().equals("/")){
                passFilter = false;
            }
        return passFilter;
    }
}
