/*
 * Stand-in for the card library's CardThumbnail: a drawable resource, or a bitmap from a
 * CustomSource.
 */
package it.gmariotti.cardslib.library.internal;

import android.content.Context;
import android.graphics.Bitmap;

public class CardThumbnail {
    public interface CustomSource {
        String a();

        Bitmap b();
    }

    int drawable;
    CustomSource source;

    /**
     * Ignores the context, which the library keeps.
     */
    public CardThumbnail(Context context) {
    }

    public void a(int drawable) {
        this.drawable = drawable;
    }

    public void a(CustomSource source) {
        this.source = source;
    }
}
