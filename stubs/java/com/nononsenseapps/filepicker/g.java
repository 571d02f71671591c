/* Stand-in for the file picker library's row holder: n is the row's icon, name its text. */
package com.nononsenseapps.filepicker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class g extends RecyclerView.ViewHolder {
    public final View n;
    final TextView name;
    Object item;

    public g(b fragment, View itemView) {
        super(itemView);
        n = itemView.findViewById(android.R.id.icon);
        name = itemView.findViewById(android.R.id.text1);
        itemView.setOnClickListener(v -> fragment.onClick(this));
    }
}
