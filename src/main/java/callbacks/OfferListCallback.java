/*
 * Hands an offers-list answer to EmptyState with no message, since these lists carry none. A
 * missing body is passed as null. A network failure shows the connection message and leaves the
 * list untouched.
 */
package callbacks;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import model.OfferItem;

import offers.EmptyState;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of an offers list (dailyoffer, ofWeb, ofVideo): fills the screen's list, or shows its
 * empty state when the list is empty or cannot be had.
 */
public final class OfferListCallback implements Callback<List<OfferItem>> {
    public final EmptyState empty;
    public final List<OfferItem> items;
    public final RecyclerView.Adapter<?> adapter;

    public OfferListCallback(EmptyState empty, List<OfferItem> items, RecyclerView.Adapter<?> adapter) {
        this.empty = empty;
        this.items = items;
        this.adapter = adapter;
    }

    @Override
    public final void onResponse(Call<List<OfferItem>> call, Response<List<OfferItem>> response) {
        this.empty.bind(response.body(), this.items, this.adapter, null);
    }

    @Override
    public final void onFailure(Call<List<OfferItem>> call, Throwable t) {
        this.empty.show("Please Check your Internet Connection");
    }
}
