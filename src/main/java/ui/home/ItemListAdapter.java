/*
 * Binds offer items to item_earn_row rows, and also holds the image helpers that the other home
 * adapters share. imageUrl turns a backend image name into a loadable address, and loadImage hands
 * that address to Picasso. On bind, a row gets its title, description, formatted coins and image.
 * The tap handler is set once per holder with 19 and reads the position from the holder when
 * tapped.
 */
package ui.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.calnovex.ClickDispatcher;

import com.squareup.picasso.Picasso;
import com.zendetec.point.R;

import java.util.List;

import model.OfferItem;

import util.Preferences;

/**
 * Rows of an earning list (offers, videos, games, articles): image, title, description and the
 * coins the item pays. A tap goes to the listener with the row's position (ClickDispatcher kind 19).
 */
public final class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public final Context context;
    public final List<OfferItem> items;
    public final OnItemClickListener listener;

    public ItemListAdapter(Context context, List<OfferItem> items, OnItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_earn_row, parent, false));
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        OfferItem item = this.items.get(position);
        holder.title.setText(item.getTitle());
        holder.description.setText(item.getDescription());
        holder.coins.setText(this.context.getString(R.string.earn_coins, item.getCoins()));
        loadImage(this.context, item.getImage(), holder.image);
    }

    /** Images named by the backend live under {base}images/ unless they are full URLs. */
    public static String imageUrl(Context context, String name) {
        // Any name starting with http, https included, is used as it is. Otherwise "logo.png"
        // becomes the base URL followed by "images/logo.png". A null name throws here, so callers
        // check first.
        return name.startsWith("http") ? name : Preferences.getBaseUrl(context) + "images/" + name;
    }

    /**
     * Skips null and empty names, which also keeps imageUrl from being called with null. Otherwise
     * Picasso's shared instance loads the image asynchronously into view.
     */
    public static void loadImage(Context context, String name, ImageView view) {
        if (name != null && !name.isEmpty()) {
            Picasso.get().load(imageUrl(context, name)).into(view);
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemListAdapter outer;
        public final ImageView image;
        public final TextView title;
        public final TextView description;
        public final TextView coins;

        public ViewHolder(ItemListAdapter outer, View view) {
            super(view);
            this.outer = outer;
            this.image = (ImageView) view.findViewById(R.id.itemImage);
            this.title = (TextView) view.findViewById(R.id.itemTitle);
            this.description = (TextView) view.findViewById(R.id.itemDescription);
            this.coins = (TextView) view.findViewById(R.id.itemCoins);
            // Built with the holder rather than a position, so one listener serves every item this
            // holder is later bound to.
            view.setOnClickListener(new ClickDispatcher(this, 19));
        }
    }
}
