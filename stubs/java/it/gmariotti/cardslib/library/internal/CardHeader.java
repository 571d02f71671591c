/*
 * Stand-in for the card library's CardHeader: a title and, when a(true) is set, an overflow
 * button whose popup menu the prepare listener fills and the click listener answers.
 */
package it.gmariotti.cardslib.library.internal;

import android.content.Context;
import android.view.MenuItem;
import android.widget.PopupMenu;

import it.gmariotti.cardslib.library.internal.base.BaseCard;

public class CardHeader {
    public interface OnClickCardHeaderPopupMenuListener {
        void a(BaseCard card, MenuItem item);
    }

    public interface OnPrepareCardHeaderPopupMenuListener {
        boolean a(BaseCard card, PopupMenu popupMenu);
    }

    String title;
    boolean overflow;
    OnClickCardHeaderPopupMenuListener clickListener;
    OnPrepareCardHeaderPopupMenuListener prepareListener;

    /**
     * Ignores the context, which the card library's CardHeader keeps.
     */
    public CardHeader(Context context) {
    }

    public void a(String title) {
        this.title = title;
    }

    public String F() {
        return title;
    }

    public void a(boolean overflow) {
        this.overflow = overflow;
    }

    public void a(OnClickCardHeaderPopupMenuListener listener) {
        clickListener = listener;
    }

    public void a(OnPrepareCardHeaderPopupMenuListener listener) {
        prepareListener = listener;
    }
}
