/*
 * Binds offer items to item_earn_card cards with an image, a title and coins. itemClickListener is
 * the outside hook for taps, and each ViewHolder keeps a reference to its adapter. The click
 * handler is attached once per holder, in its constructor, with only the holder and 24. The
 * position of a tap is therefore read from the holder when the tap happens, not fixed at bind
 * time.
 */
package ui.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.textfield.ActionClickListener;

import com.zendetec.point.R;

import java.util.List;

import model.OfferItem;

/**
 * Cards of a horizontal earning strip (websites to visit): image, title and coins. A tap goes to
 * the item click listener with the card's position (ActionClickListener branch 24).
 */
public final class HomeListAdapter extends RecyclerView.Adapter<HomeListAdapter.ViewHolder> {

    public interface ItemClickListener {
        void onItemClick(int position, View view);
    }

    public final Context context;
    public final List<OfferItem> items;
    public final ItemClickListener itemClickListener;

    public HomeListAdapter(Context context, List<OfferItem> items, ItemClickListener itemClickListener) {
        this.context = context;
        this.items = items;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_earn_card, parent, false));
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        OfferItem item = this.items.get(position);
        holder.title.setText(item.getTitle());
        // earn_coins is a format string that takes the item's coins as its argument, so the
        // wording lives in resources. The value goes in exactly as getCoins returns it, without
        // CoinFormatter.
        holder.coins.setText(this.context.getString(R.string.earn_coins, item.getCoins()));
        // A null or empty image name loads nothing, as ItemListAdapter.loadImage skips it.
        ItemListAdapter.loadImage(this.context, item.getImage(), holder.image);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final HomeListAdapter adapter;
        public final ImageView image;
        public final TextView title;
        public final TextView coins;

        public ViewHolder(HomeListAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            this.image = (ImageView) view.findViewById(R.id.cardImage);
            this.title = (TextView) view.findViewById(R.id.cardTitle);
            this.coins = (TextView) view.findViewById(R.id.cardCoins);
            view.setOnClickListener(new ActionClickListener(this, 24));
        }
    }
}
