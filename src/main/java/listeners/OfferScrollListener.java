/*
 * Connects PaginationScrollListener to the transactions fragment's view model. Each hook reads
 * fragment.viewModel when it is called, so it follows the model's current state.
 */
package listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysalin.ui.fragments.TransactionFragment;

import common.PaginationScrollListener;

/**
 * Loads the next page of transactions when the list reaches its end.
 */
public final class OfferScrollListener extends PaginationScrollListener {
    public final TransactionFragment fragment;

    public OfferScrollListener(TransactionFragment fragment, RecyclerView.LayoutManager layoutManager) {
        // The cast needs a LinearLayoutManager; any other manager throws ClassCastException here.
        super((LinearLayoutManager) layoutManager);
        this.fragment = fragment;
    }

    @Override
    public void loadMore() {
        this.fragment.viewModel.loadMore();
    }

    @Override
    public boolean isLoading() {
        // Either a first load or a next-page load counts as loading; Boolean.TRUE.equals treats a
        // null LiveData value as not loading.
        return Boolean.TRUE.equals(this.fragment.viewModel.loading.getValue()) || Boolean.TRUE.equals(this.fragment.viewModel.loadingMore.getValue());
    }

    @Override
    public boolean isLastPage() {
        return this.fragment.viewModel.getLastPage();
    }
}
