/*
 * Connects a pagination scroll listener to the search screen's state. The loading check reads the
 * activity's isSearching flag, and the last-page check reads isFirstLoad.
 */
package app.ui.factory;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysalin.ui.activities.SearchOffersActivity;

import common.PaginationScrollListener;
import offers.OffersAdapter;

public final class SearchPaginationListener extends PaginationScrollListener {
    public final SearchOffersActivity activity;

    public SearchPaginationListener(SearchOffersActivity activity, RecyclerView.LayoutManager layoutManager) {
        super((LinearLayoutManager) layoutManager);
        this.activity = activity;
    }

    @Override
    public void loadMore() {
        // Setting this flag makes isLastPage report true until the activity clears it. The flag is
        // set even when no adapter exists.
        this.activity.isFirstLoad = true;
        OffersAdapter stackCounter = this.activity.adapter;
        if (stackCounter != null) {
            // Each page grows the adapter's limit by 12, for example 12 to 24, and then refreshes
            // it.
            stackCounter.limit += 12;
            stackCounter.refresh();
        }
    }

    @Override
    public boolean isLoading() {
        return this.activity.isSearching;
    }

    @Override
    public boolean isLastPage() {
        return this.activity.isFirstLoad;
    }
}
