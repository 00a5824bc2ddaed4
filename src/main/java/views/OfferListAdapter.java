/*
 * Shows each item's title in a plain TextView row and, on every bind, attaches a
 * TermsAcceptClickListener built for that item and the owning activity.
 */
package views;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendetec.point.activities.MainActivity;

import java.util.List;

import app.ui.factory.TermsAcceptClickListener;
import model.ContentItem;

/**
 * The offers listed in the main screen's dialog: a tap closes the dialog and opens the offer.
 */
public final class OfferListAdapter extends RecyclerView.Adapter<OfferListAdapter.ViewHolder> {
    public final MainActivity owner;
    public final List<ContentItem> items;

    public OfferListAdapter(MainActivity owner, List<ContentItem> items) {
        this.owner = owner;
        // The list is kept by reference, so the owner must notify the adapter after changing it.
        this.items = items;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(new TextView(parent.getContext()));
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        ContentItem item = this.items.get(position);
        holder.title.setText(item.getTitle());
        // The listener is replaced on each bind, so a recycled row acts on the item it now shows.
        holder.title.setOnClickListener(new TermsAcceptClickListener(this, item, (Activity) this.owner, 1));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public ViewHolder(View view) {
            super(view);
            // The cast holds because onCreateViewHolder always passes a TextView.
            this.title = (TextView) view;
        }
    }
}
