/*
 * Holds plain string arrays so the surveys and ads pages can share one adapter. setRows copies the
 * given list into its own list and redraws everything. Each bind fills title, description and
 * payout, loads the logo with Glide and sets a click listener that opens the row's link.
 */
package fragments;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zendetec.point.R;

import java.util.ArrayList;
import java.util.List;

import utils.PrefsProvider;

/**
 * Rows of the surveys and partners pages. Each row is {title, description, payout, logo url, link};
 * a tap opens the link in the browser.
 */
public final class PageItemsAdapter extends RecyclerView.Adapter<PageItemsAdapter.RowHolder> {
    /**
     * Owned by the adapter: setRows clears and refills it, so later changes to the caller's list
     * do not show.
     */
    public final List<String[]> rows = new ArrayList<>();

    public final void setRows(List<String[]> rows) {
        // Clear, then addAll: an empty list empties the page.
        this.rows.clear();
        this.rows.addAll(rows);
        notifyDataSetChanged();
    }

    @Override
    public final RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(PrefsProvider.inflate(parent, R.layout.monlix_page_item, false));
    }

    @Override
    public final void onBindViewHolder(RowHolder holder, int position) {
        // Final so the click listener below can capture this row; every bind sets a new listener,
        // so a recycled view opens its current row.
        final String[] row = this.rows.get(position);
        holder.title.setText(row[0]);
        holder.description.setText(row[1]);
        // A null payout shows no text; otherwise a plus sign is put in front, so 50 shows as +50.
        holder.payout.setText(row[2] != null ? "+" + row[2] : "");
        // Glide shows the placeholder while it loads, and loading into the same image view cancels
        // the earlier request of a recycled row.
        Glide.with(holder.itemView.getContext()).load(row[3]).placeholder(R.drawable.monlix_placeholder).into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(row[4])));
            }
        });
    }

    @Override
    public final int getItemCount() {
        return this.rows.size();
    }

    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView description;
        public final TextView payout;
        public final ImageView image;

        /**
         * The views are looked up once per holder, so a bind only sets values.
         */
        public RowHolder(View view) {
            super(view);
            this.title = (TextView) view.findViewById(R.id.offerTitle);
            this.description = (TextView) view.findViewById(R.id.offerDescription);
            this.payout = (TextView) view.findViewById(R.id.offerPoints);
            this.image = (ImageView) view.findViewById(R.id.offerImage);
        }
    }
}
