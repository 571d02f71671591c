/* Stand-in for the card library's CardArrayRecyclerViewAdapter: one row for each card. */
package it.gmariotti.cardslib.library.recyclerview.internal;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import it.gmariotti.cardslib.library.internal.Card;

import java.util.List;

public class CardArrayRecyclerViewAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final List<Card> cards;

    public CardArrayRecyclerViewAdapter(Context context, List<Card> cards) {
        this.context = context;
        this.cards = cards;
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row in this stub is a plain FrameLayout padded 16 pixels, into which the card's own
        // view is added when the row is bound; the library instead inflates a card layout for each
        // row.
        FrameLayout row = new FrameLayout(context);
        row.setPadding(16, 16, 16, 0);
        return new RecyclerView.ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((FrameLayout) holder.itemView).addView(cards.get(position).makeView(context));
    }
}
