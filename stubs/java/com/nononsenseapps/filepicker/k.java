/*
 * Stand-in for the file picker library's fragment of Files: lists a folder's entries that f(File)
 * shows, folders first. Mode 0 picks files, 1 folders, 2 both.
 */
package com.nononsenseapps.filepicker;

import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class k extends b {
    public boolean a(File file) {
        return file.isDirectory();
    }

    protected boolean f(File file) {
        return a(file) || mode != 1;
    }

    public int a(int position, File file) {
        return a((Object) file) ? VIEW_TYPE_CHECKABLE : VIEW_TYPE_DIR;
    }

    public void a(g holder, int position, File file) {
        holder.name.setText(file.getName());
        ((ImageView) holder.n).setImageResource(a(file)
                ? android.R.drawable.ic_menu_more : android.R.drawable.ic_menu_agenda);
    }

    @Override
    public int a(int position, Object item) {
        return a(position, (File) item);
    }

    @Override
    public boolean a(Object item) {
        return a((File) item) ? mode != 0 : mode != 1;
    }

    @Override
    public void a(g holder, int position, Object item) {
        a(holder, position, (File) item);
    }

    @Override
    List<Object> entries(String folder) {
        File[] files = new File(folder).listFiles();
        List<Object> shown = new ArrayList<>();
        if (files != null) {
            Arrays.sort(files, Comparator.comparing((File file) -> !a(file)).thenComparing(File::getName));
            for (File file : files) {
                if (f(file)) {
                    shown.add(file);
                }
            }
        }
        return shown;
    }

    @Override
    String parentOf(String folder) {
        return new File(folder).getParent();
    }

    @Override
    String pathOf(Object item) {
        return ((File) item).getPath();
    }

    @Override
    boolean isFolder(Object item) {
        return a((File) item);
    }
}
