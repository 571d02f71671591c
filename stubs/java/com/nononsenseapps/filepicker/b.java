/*
 * Stand-in for the file picker library's list fragment: shows the current folder's entries, a
 * row up to the parent folder (its item null) and an OK button. Tapping a folder opens it,
 * tapping a checkable row checks it, and OK returns the picks to the picker Activity as file
 * Uris, percent-encoded.
 */
package com.nononsenseapps.filepicker;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class b extends Fragment {
    static final int VIEW_TYPE_HEADER = 0;
    static final int VIEW_TYPE_DIR = 1;
    static final int VIEW_TYPE_CHECKABLE = 2;

    String path;
    int mode;
    boolean allowMultiple;
    private final ArrayList<String> picked = new ArrayList<>();
    private RecyclerView list;
    private TextView current;

    /**
     * allowCreateDir is dropped, so no new-folder control is offered; the file picker library
     * shows one when it is true.
     */
    public void a(String path, int mode, boolean allowMultiple, boolean allowCreateDir) {
        this.path = path;
        this.mode = mode;
        this.allowMultiple = allowMultiple;
    }

    /** The view type of an entry's row. */
    public abstract int a(int position, Object item);

    /** Whether an entry can be picked. */
    public abstract boolean a(Object item);

    /** Fills an entry's row. */
    public abstract void a(g holder, int position, Object item);

    abstract List<Object> entries(String folder);

    abstract String parentOf(String folder);

    abstract String pathOf(Object item);

    abstract boolean isFolder(Object item);

    /** Makes the picker's own rows: an icon, a name and, when checkable, a checkbox. */
    public RecyclerView.ViewHolder a(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setPadding(24, 24, 24, 24);
        ImageView icon = new ImageView(parent.getContext());
        icon.setId(android.R.id.icon);
        row.addView(icon);
        TextView name = new TextView(parent.getContext());
        name.setId(android.R.id.text1);
        name.setPadding(24, 0, 0, 0);
        row.addView(name, new LinearLayout.LayoutParams(0, -2, 1));
        if (viewType != VIEW_TYPE_CHECKABLE) {
            return new g(this, row);
        }
        CheckBox checkBox = new CheckBox(parent.getContext());
        checkBox.setId(android.R.id.checkbox);
        checkBox.setClickable(false);
        row.addView(checkBox);
        return new e(this, row);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        current = new TextView(getActivity());
        current.setPadding(24, 24, 24, 24);
        layout.addView(current);
        list = new RecyclerView(getActivity());
        layout.addView(list, new LinearLayout.LayoutParams(-1, 0, 1));
        Button ok = new Button(getActivity());
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> finishPicking());
        layout.addView(ok);
        open(path);
        return layout;
    }

    private void open(String folder) {
        path = folder;
        current.setText(folder);
        List<Object> items = entries(folder);
        int first = parentOf(folder) == null ? 0 : 1;
        list.setAdapter(new RecyclerView.Adapter() {
            @Override
            public int getItemCount() {
                return first + items.size();
            }

            @Override
            public int getItemViewType(int position) {
                return position < first ? VIEW_TYPE_HEADER : b.this.a(position, items.get(position - first));
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return b.this.a(parent, viewType);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                g row = (g) holder;
                if (position < first) {
                    row.item = null;
                    row.name.setText("..");
                    ((ImageView) row.n).setImageResource(android.R.drawable.ic_menu_revert);
                } else {
                    row.item = items.get(position - first);
                    b.this.a(row, position, row.item);
                    if (row instanceof e) {
                        ((e) row).checkBox.setChecked(picked.contains(pathOf(row.item)));
                    }
                }
            }
        });
    }

    void onClick(g row) {
        if (row.item == null) {
            open(parentOf(path));
        } else if (isFolder(row.item)) {
            open(pathOf(row.item));
        } else if (row instanceof e) {
            String itemPath = pathOf(row.item);
            boolean check = !picked.contains(itemPath);
            if (!allowMultiple) {
                picked.clear();
            }
            picked.remove(itemPath);
            if (check) {
                picked.add(itemPath);
            }
            open(path);
        }
    }

    private void finishPicking() {
        Intent result = new Intent();
        result.putExtra("android.intent.extra.ALLOW_MULTIPLE", allowMultiple);
        if (allowMultiple) {
            ArrayList<String> uris = new ArrayList<>();
            ClipData clip = null;
            for (String pick : picked) {
                Uri uri = Uri.fromFile(new File(pick));
                ClipData.Item item = new ClipData.Item(uri);
                uris.add(uri.toString());
                if (clip == null) {
                    clip = new ClipData("paths", new String[0], item);
                } else {
                    clip.addItem(item);
                }
            }
            result.setClipData(clip);
            result.putStringArrayListExtra("nononsense.intent.PATHS", uris);
        } else if (!picked.isEmpty()) {
            result.setData(Uri.fromFile(new File(picked.get(0))));
        }
        getActivity().setResult(Activity.RESULT_OK, result);
        getActivity().finish();
    }
}
