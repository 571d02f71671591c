/* Stand-in for the analytics service: a(Context) gives the analytics object, which sends nothing. */
package com.google.firebase.a;

import android.content.Context;

public class a {
    public static a a(Context context) {
        return new a();
    }
}
