/*
 * A no-argument callback that builds an AdPresenter for the static AdPlacement.current with the
 * given Context, keeps it in the AdLoadManager through a weak reference, and then calls
 * AdLoadManager.show. Unlike AdViewAttachTask, it leaves the loader's context reference unchanged.
 */
package ad.request;

import android.content.Context;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProxyInitTask extends Lambda implements Function0 {
    public final Context context;
    public final AdLoadManager cacheLoader;

    @Override
    public final Object invoke() {
        AdPlacement adPlacement = AdPlacement.current;
        if (adPlacement == null) {
            // Invoking this before AdPlacement.current is set throws
            // UninitializedPropertyAccessException naming placement.
            Intrinsics.throwUninitializedPropertyAccessException("placement");
        }
        AdPresenter adPresenter = new AdPresenter(this.context, adPlacement);
        this.cacheLoader.presenter = new WeakReference<>(adPresenter);
        AdLoadManager.show(this.cacheLoader);
        return Unit.INSTANCE;
    }

    public ProxyInitTask(AdLoadManager cacheLoader, Context context) {
        super(0);
        this.cacheLoader = cacheLoader;
        this.context = context;
    }
}
