package offers;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import androidx.recyclerview.widget.RecyclerView;

import app.calnovex.ClickDispatcher;

import com.zendetec.point.R;

import java.util.List;

import model.OfferItem;

/**
 * Empty state of an offers screen: shows the message in place of the list, and its button closes
 * the screen (ClickDispatcher kind 1 finishes i).
 */
public final class k_2 {
    public final Activity i;
    public final View j;
    public final TextView k;
    public final AppCompatButton l;

    public k_2(Activity activity, View view) {
        this.i = activity;
        this.j = view;
        this.k = (TextView) view.findViewById(R.id.emptyMessage);
        this.l = (AppCompatButton) view.findViewById(R.id.emptyButton);
        this.l.setOnClickListener(new ClickDispatcher(this, 1));
    }

    public final void show(String message) {
        if (message != null) {
            this.k.setText(message);
        }
        this.j.setVisibility(View.VISIBLE);
    }

    /** Puts the loaded items in the list, or shows the empty state when there are none. */
    public final void bind(List<? extends OfferItem> loaded, List<OfferItem> items, RecyclerView.Adapter<?> adapter, String message) {
        if (loaded == null || loaded.isEmpty()) {
            show(message);
            return;
        }
        items.clear();
        items.addAll(loaded);
        adapter.notifyDataSetChanged();
    }
}
