/*
 * Stand-in for the file picker library's picker Activity: reads the start path, mode and flags
 * from its extras and shows the list fragment that a(path, mode, multiple, createDir) gives.
 */
package com.nononsenseapps.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public abstract class a extends Activity {
    protected abstract b a(String path, int mode, boolean allowMultiple, boolean allowCreateDir);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        b fragment = a(intent.getStringExtra("nononsense.intent.START_PATH"),
                intent.getIntExtra("nononsense.intent.MODE", 0),
                intent.getBooleanExtra("android.intent.extra.ALLOW_MULTIPLE", false),
                intent.getBooleanExtra("nononsense.intent.ALLOW_CREATE_DIR", false));
        getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }
}
