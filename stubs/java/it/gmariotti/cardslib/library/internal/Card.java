/*
 * Stand-in for the card library's Card: a header, a text, an id, a thumbnail and click
 * listeners for the whole card (area 0) or its text (area 10). makeView draws it.
 */
package it.gmariotti.cardslib.library.internal;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import it.gmariotti.cardslib.library.internal.base.BaseCard;

import java.util.HashMap;
import java.util.Map;

public class Card extends BaseCard {
    public interface OnCardClickListener {
        void a(Card card, View view);
    }

    private String text;
    private String id;
    private CardHeader header;
    private CardThumbnail thumbnail;
    private final Map<Integer, OnCardClickListener> clickListeners = new HashMap<>();

    /**
     * The context is ignored in this stub, unlike the card library's Card, which keeps it for its
     * layouts.
     */
    public Card(Context context) {
    }

    public void a(String text) {
        this.text = text;
    }

    public void b(String id) {
        this.id = id;
    }

    public String H() {
        return id;
    }

    public void a(CardHeader header) {
        this.header = header;
    }

    public CardHeader c() {
        return header;
    }

    public void a(CardThumbnail thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void a(int area, OnCardClickListener listener) {
        clickListeners.put(area, listener);
    }

    public View makeView(Context context) {
        LinearLayout card = new LinearLayout(context);
        card.setBackgroundColor(Color.WHITE);
        card.setPadding(24, 24, 24, 24);
        if (thumbnail != null) {
            ImageView image = new ImageView(context);
            if (thumbnail.source != null) {
                image.setTag(thumbnail.source.a());
                image.setImageBitmap(thumbnail.source.b());
            } else {
                image.setImageResource(thumbnail.drawable);
            }
            card.addView(image, new LinearLayout.LayoutParams(144, 144));
        }
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        card.addView(body, new LinearLayout.LayoutParams(0, -2, 1));
        if (header != null) {
            LinearLayout top = new LinearLayout(context);
            TextView title = new TextView(context);
            title.setText(header.title);
            title.setTextColor(Color.BLACK);
            title.setTextSize(18);
            top.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
            if (header.overflow) {
                ImageButton more = new ImageButton(context);
                more.setImageResource(android.R.drawable.ic_menu_more);
                more.setContentDescription("More");
                more.setOnClickListener(v -> showPopup(context, v));
                top.addView(more);
            }
            body.addView(top);
        }
        TextView content = new TextView(context);
        content.setText(text);
        content.setTextColor(Color.DKGRAY);
        body.addView(content);
        if (clickListeners.containsKey(0)) {
            card.setOnClickListener(v -> clickListeners.get(0).a(this, v));
        }
        if (clickListeners.containsKey(10)) {
            content.setOnClickListener(v -> clickListeners.get(10).a(this, v));
        }
        return card;
    }

    private void showPopup(Context context, View anchor) {
        PopupMenu popup = new PopupMenu(context, anchor);
        if (header.prepareListener == null || header.prepareListener.a(this, popup)) {
            popup.setOnMenuItemClickListener(item -> {
                if (header.clickListener != null) {
                    header.clickListener.a(this, item);
                }
                return true;
            });
            popup.show();
        }
    }
}
