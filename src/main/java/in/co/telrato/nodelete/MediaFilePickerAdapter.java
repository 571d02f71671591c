/*
 * Extends the file picker list so image and video files show as thumbnail rows. The view-type
 * method sorts each File: a file for which a(file) is false and whose path ends in a listed
 * extension gets type 11 or 12, depending on a((Object) file), and anything else keeps the
 * superclass type. The holder factory inflates a checkable or plain image layout for those two
 * numbers, and the bind method loads the file into the row's image view. The Object overloads cast
 * to File and forward, so the list must hold only Files.
 */
package in.co.telrato.nodelete;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.a.a.f_2;

import java.io.File;

public class MediaFilePickerAdapter extends com.nononsenseapps.filepicker.k {
	/**
     * File extensions that are shown with an image thumbnail
     */
    private final String[] mediaExtensions = new String[]{
            ".png",
            ".jpg",
            ".gif",
            ".mp4"
    };
    
    /**
     * Returns true only when a(file) is false and the lowercased path ends in one of
     * mediaExtensions; e.g. /sdcard/Clip.MP4 lowercases to /sdcard/clip.mp4 and matches .mp4, so
     * the extensions must stay lowercase.
     */
    protected boolean isMediaFile(File file) {
    	
	
        if(!a(file)) {
            final String path = file.getPath().toLowerCase();
            for (final String ext : mediaExtensions) {
                if (path.endsWith(ext)) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * The numbers 11 and 12 are shared with the holder factory and the bind method, so all three
     * must change together; any other file keeps whatever type the superclass gives.
     */
    public int a(int position, @NonNull File file) {
    	
        if(isMediaFile(file)) {
            if (a((Object) file)) {
                return 11;
            } else {
                return 12;
            }
        } else {
            return super.a(position, file);
        }
    }
    
    
    /**
     * Generic entry point the superclass calls; the cast assumes every item shown is a File.
     */
    @Override
    public int a(int position, @NonNull Object item) {
        return a(position, (File) item);
    }



	@NonNull
    @Override
    public RecyclerView.ViewHolder a(@NonNull ViewGroup parent, @NonNull int viewType) {
        RecyclerView.ViewHolder holder = null;

        // Both custom layouts are inflated with attachToRoot false, because the RecyclerView
        // attaches item views itself.
        switch (viewType) {
            // If custom viewtype
            case 11:
                holder = new com.nononsenseapps.filepicker.e(this, LayoutInflater.from(getActivity()).inflate(R.layout.listitem_image_checkable, parent, false));
                break;
            case 12:
                holder = new com.nononsenseapps.filepicker.g(this, LayoutInflater.from(getActivity()).inflate(R.layout.listitem_image, parent, false));
                break;
            // Every other viewtype is handled by the superclass.
            default:
                holder = super.a(parent, viewType);
                break;
        }

        return holder;
    }

    /**
     * The superclass binds the common parts first; the view type is then recomputed from the same
     * rules, so only media rows have image view n made visible and the file loaded into it through
     * the f_2 call chain.
     */
    public void a(@NonNull com.nononsenseapps.filepicker.g holder, int position, @NonNull File file) {
        super.a(holder, position, file);

        int viewType = a(position, file);

        if (viewType == 11) {
            holder.n.setVisibility(View.VISIBLE);
            f_2.a(this).a(file).a((ImageView) holder.n);
        } else if (viewType == 12) {
            holder.n.setVisibility(View.VISIBLE);
            f_2.a(this).a(file).a((ImageView) holder.n);
        }

    }

    /**
     * Casts the generic item and forwards it to the File overload above.
     */
    @Override
    public void a(@NonNull com.nononsenseapps.filepicker.g holder, int position, @NonNull Object item) {
        a(holder, position, (File) item);
    }

}
