/*
 * Caches the last list of native items in a shared static list that screens read directly. A good
 * answer replaces the whole list. An error status, a missing body or a failed call leaves the
 * previous items in place.
 */
package callbacks;

import java.util.ArrayList;
import java.util.List;

import model.ContentItem;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the native items the backend lists (api/auth/getNative) for the screens that show them.
 */
public final class NativeItemsCallback implements Callback<List<ContentItem>> {

    /** The items of the last successful answer; empty until one arrives. */
    public static final List<ContentItem> items = new ArrayList<>();

    @Override
    public final void onResponse(Call<List<ContentItem>> call, Response<List<ContentItem>> response) {
        if (response.isSuccessful() && response.body() != null) {
            items.clear();
            items.addAll(response.body());
        }
    }

    @Override
    public final void onFailure(Call<List<ContentItem>> call, Throwable t) {
    }
}
