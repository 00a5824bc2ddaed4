/*
 * Sets a fixed pixel gap as every row's top offset.
 */
package utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Space of the given size above every row of a list.
 */
public final class OfferSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int space;

    public OfferSpacingDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the top is set, so the first row is also pushed down, and the other sides keep what
        // RecyclerView passed in.
        outRect.top = this.space;
    }
}
