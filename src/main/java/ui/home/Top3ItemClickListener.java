/*
 * Passes holder and position to TopItemClickListener with kind fixed at 0, and adds no behaviour
 * of its own.
 */
package ui.home;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Click on a home card; see TopItemClickListener.
 */
public final class Top3ItemClickListener extends TopItemClickListener {

    public Top3ItemClickListener(RecyclerView.ViewHolder holder, int position) {
        super(holder, position, 0);
    }
}
