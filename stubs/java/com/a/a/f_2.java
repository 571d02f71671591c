/*
 * Stand-in for the image loader: f_2.a(fragment).a(file).a(imageView) shows the file's picture
 * in the view, a video's frame for .mp4.
 */
package com.a.a;

import android.app.Fragment;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.io.File;

public class f_2 {
    private File file;

    public static f_2 a(Fragment fragment) {
        return new f_2();
    }

    public f_2 a(File file) {
        this.file = file;
        return this;
    }

    public void a(ImageView view) {
        view.setImageBitmap(file.getName().toLowerCase().endsWith(".mp4")
                ? ThumbnailUtils.createVideoThumbnail(file.getPath(), MediaStore.Video.Thumbnails.MINI_KIND)
                : BitmapFactory.decodeFile(file.getPath()));
    }
}
