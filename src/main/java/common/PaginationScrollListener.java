/*
 * Scroll listener for a list laid out by a LinearLayoutManager that calls loadMore once the last
 * item is on screen. Subclasses supply the load action and the two flags that hold it back.
 */
package common;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when the list is scrolled to its last row, unless a load is running or
 * the last page was reached.
 */
public abstract class PaginationScrollListener extends RecyclerView.OnScrollListener {
    public final LinearLayoutManager layoutManager;

    public PaginationScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // getChildCount counts the laid-out child views and getItemCount the adapter's items. For
        // example, 5 visible from position 15 of 20 gives 5 + 15 = 20 >= 20, which triggers a
        // load.
        int visibleCount = this.layoutManager.getChildCount();
        int totalCount = this.layoutManager.getItemCount();
        int firstVisible = this.layoutManager.findFirstVisibleItemPosition();
        // findFirstVisibleItemPosition returns -1 when nothing is laid out, so the >= 0 test skips
        // that case. isLoading must turn true once loadMore starts, or every further scroll event
        // at the end calls it again.
        if (!isLoading() && !isLastPage() && firstVisible >= 0 && visibleCount + firstVisible >= totalCount) {
            loadMore();
        }
    }

    public abstract void loadMore();

    public abstract boolean isLoading();

    public abstract boolean isLastPage();
}
