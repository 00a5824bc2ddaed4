/*
 * Binds a list of content items to item_content rows that show each title. The list and listener
 * are kept as given, so the caller owns the list and must notify the adapter after changing it.
 * Each bind installs a fresh ItemClickListener that carries the holder, the item and its position.
 * The holder keeps a reference back to this adapter.
 */
package ui.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendetec.point.R;

import java.util.List;

import model.ContentItem;
import offers.ItemClickListener;

/**
 * A list of content items by title. A tap goes to clickListener when the item has a call to
 * action, else opens the item's url (offers.ItemClickListener).
 */
public final class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.ContentViewHolder> {
    public final Context context;
    public final List<ContentItem> items;
    public final OnItemClickListener clickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public ContentAdapter(Context context, List<ContentItem> items, OnItemClickListener clickListener) {
        this.context = context;
        this.items = items;
        this.clickListener = clickListener;
    }

    @Override
    public final ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against parent without attaching, so the row gets the parent's layout params
        // while RecyclerView attaches it itself.
        return new ContentViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_content, parent, false), this);
    }

    @Override
    public final void onBindViewHolder(ContentViewHolder holder, int position) {
        ContentItem item = this.items.get(position);
        holder.title.setText(item.getTitle());
        // Set on every bind, not once per holder. Holders are recycled across positions, and this
        // listener fixes the item and position at bind time.
        holder.itemView.setOnClickListener(new ItemClickListener(holder, item, position));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public static final class ContentViewHolder extends RecyclerView.ViewHolder {
        public final ContentAdapter adapter;
        public final TextView title;

        public ContentViewHolder(View view, ContentAdapter adapter) {
            super(view);
            this.adapter = adapter;
            this.title = (TextView) view.findViewById(R.id.contentTitle);
        }
    }
}
