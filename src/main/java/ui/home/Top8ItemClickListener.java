/*
 * Holder, position and kind go unchanged to TopItemClickListener, whose onClick handles every tap.
 */
package ui.home;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Click on a home card; see TopItemClickListener.
 */
public final class Top8ItemClickListener extends TopItemClickListener {

    public Top8ItemClickListener(RecyclerView.ViewHolder holder, int position, int kind) {
        super(holder, position, kind);
    }
}
