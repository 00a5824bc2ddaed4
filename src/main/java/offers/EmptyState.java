/*
 * Wraps an empty-state view with its message and button. bind chooses between refilling an
 * adapter's backing list and revealing this view; the button is wired once, in the constructor, to
 * ClickDispatcher.
 */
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
 * the screen (ClickDispatcher kind 1 finishes activity).
 */
public final class EmptyState {
    public final Activity activity;
    public final View view;
    public final TextView message;
    public final AppCompatButton button;

    /**
     * view must contain views with the ids emptyMessage and emptyButton; both are looked up once
     * here.
     */
    public EmptyState(Activity activity, View view) {
        this.activity = activity;
        this.view = view;
        this.message = (TextView) view.findViewById(R.id.emptyMessage);
        this.button = (AppCompatButton) view.findViewById(R.id.emptyButton);
        this.button.setOnClickListener(new ClickDispatcher(this, 1));
    }

    public final void show(String message) {
        // A null message keeps whatever text the view already shows.
        if (message != null) {
            this.message.setText(message);
        }
        this.view.setVisibility(View.VISIBLE);
    }

    /** Puts the loaded items in the list, or shows the empty state when there are none. */
    public final void bind(List<? extends OfferItem> loaded, List<OfferItem> items, RecyclerView.Adapter<?> adapter, String message) {
        // On null or empty input the backing list is left as it was.
        if (loaded == null || loaded.isEmpty()) {
            show(message);
            return;
        }
        // items must be the list the adapter reads. It is cleared and refilled, so 5 old rows and
        // 3 loaded ones leave 3, and then the whole adapter redraws.
        items.clear();
        items.addAll(loaded);
        adapter.notifyDataSetChanged();
    }
}
