/*
 * Passes holder and position to TopItemClickListener with kind fixed at 0; clicks behave as in the
 * base class.
 */
package ui.home;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Click on a home card; see TopItemClickListener.
 */
public final class Top6ItemClickListener extends TopItemClickListener {

    public Top6ItemClickListener(RecyclerView.ViewHolder holder, int position) {
        super(holder, position, 0);
    }
}
