/* Stand-in for the file picker library's checkable row holder: a g with a checkbox. */
package com.nononsenseapps.filepicker;

import android.view.View;
import android.widget.CheckBox;

public class e extends g {
    final CheckBox checkBox;

    public e(b fragment, View itemView) {
        super(fragment, itemView);
        checkBox = itemView.findViewById(android.R.id.checkbox);
    }
}
