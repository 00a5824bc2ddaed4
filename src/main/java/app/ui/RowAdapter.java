/*
 * Binds string-array rows to item_profile_row views. The adapter works on the list it was given,
 * not a copy, so whoever fills rows (RowsCallback) must call notifyDataSetChanged afterwards.
 * Every bound row carries its position as its tag and the one shared clickListener.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendetec.point.R;

import java.util.ArrayList;

/**
 * Plain list of rows for the profile screens (FAQ, history, notifications, tickets, referrals,
 * languages): each row is {title, text, value}. A row's position is its view's tag, for
 * clickListener.
 */
public final class RowAdapter extends RecyclerView.Adapter<RowAdapter.ViewHolder> {

    public final Context context;

    /**
     * Every entry must have at least three elements, or binding throws
     * ArrayIndexOutOfBoundsException.
     */
    public final ArrayList<String[]> rows;

    public View.OnClickListener clickListener;

    public RowAdapter(Context context, ArrayList<String[]> rows) {
        this.context = context;
        this.rows = rows;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_profile_row, parent, false));
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        String[] row = this.rows.get(position);
        holder.title.setText(row[0]);
        holder.text.setText(row[1]);
        // A null or empty secondary text hides its view, so referral and language rows, which are
        // built with empty text, show no second line.
        holder.text.setVisibility(row[1] == null || row[1].isEmpty() ? View.GONE : View.VISIBLE);
        holder.value.setText(row[2]);
        holder.itemView.setTag(position);
        // The listener is read at bind time, so setting it later reaches only rows bound after the
        // change.
        holder.itemView.setOnClickListener(this.clickListener);
    }

    @Override
    public final int getItemCount() {
        return this.rows.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView text;
        public final TextView value;

        public ViewHolder(View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.rowTitle);
            this.text = itemView.findViewById(R.id.rowText);
            this.value = itemView.findViewById(R.id.rowValue);
        }
    }
}
