/*
 * Routes a funGame answer to an EmptyState, which chooses between filling the given list and
 * adapter and showing a message. A response without a body passes null data and a null message. A
 * network failure shows a fixed connection message instead.
 */
package callbacks;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import model.FunGameResponse;
import model.OfferItem;

import offers.EmptyState;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of funGame/{type}/{limit} for a list screen (play time, articles, games): fills the list
 * with the items, or shows the empty state with the backend's message.
 */
public final class FunGameCallback implements Callback<FunGameResponse> {
    public final EmptyState empty;
    public final List<OfferItem> items;
    public final RecyclerView.Adapter<?> adapter;

    public FunGameCallback(EmptyState empty, List<OfferItem> items, RecyclerView.Adapter<?> adapter) {
        this.empty = empty;
        this.items = items;
        this.adapter = adapter;
    }

    @Override
    public final void onResponse(Call<FunGameResponse> call, Response<FunGameResponse> response) {
        FunGameResponse body = response.body();
        // The items and the message both come from the same body, so both are null when the
        // backend sent no body.
        this.empty.bind(body != null ? body.getData() : null, this.items, this.adapter, body != null ? body.getMessage() : null);
    }

    @Override
    public final void onFailure(Call<FunGameResponse> call, Throwable t) {
        this.empty.show("Please Check your Internet Connection");
    }
}
