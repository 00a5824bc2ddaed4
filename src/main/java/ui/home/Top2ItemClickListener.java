/*
 * Passes its arguments straight to TopItemClickListener. Note that the order here is position,
 * kind, then holder.
 */
package ui.home;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Click on a home card; see TopItemClickListener.
 */
public final class Top2ItemClickListener extends TopItemClickListener {

    public Top2ItemClickListener(int position, int kind, RecyclerView.ViewHolder holder) {
        super(holder, position, kind);
    }
}
