/*
 * Pairs a context with the placement to show; AdLoadManager.show falls back to this context when
 * the loader has none.
 */
package ad.request;

import android.content.Context;

public final class AdPresenter {
    public final Context context;
    public final AdPlacement placement;

    public AdPresenter(Context context, AdPlacement placement) {
        this.context = context;
        this.placement = placement;
    }
}
