/*
 * A no-argument callback that builds an AdPresenter for the static AdPlacement.current using the
 * container's context. It stores weak references to that presenter and context in the
 * AdLoadManager and then calls AdLoadManager.show. AdPlacement.current must be set first;
 * otherwise invoking this throws UninitializedPropertyAccessException naming placement.
 */
package ad.request;

import android.content.Context;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AdViewAttachTask extends Lambda implements Function0 {
    public final AdLoadManager cacheLoader;
    public final ViewGroup container;

    @Override
    public final Object invoke() {
        ViewGroup viewGroup = this.container;
        AdPlacement adPlacement = AdPlacement.current;
        if (adPlacement == null) {
            Intrinsics.throwUninitializedPropertyAccessException("placement");
        }
        AdPresenter adPresenter = new AdPresenter(viewGroup.getContext(), adPlacement);
        // Both references are stored before show is called. Weak references do not by themselves
        // keep the presenter or the context alive.
        this.cacheLoader.presenter = new WeakReference<>(adPresenter);
        Context context = viewGroup.getContext();
        this.cacheLoader.context = new WeakReference<>(context);
        AdLoadManager.show(this.cacheLoader);
        return Unit.INSTANCE;
    }

    public AdViewAttachTask(AdLoadManager cacheLoader, ViewGroup viewGroup) {
        super(0);
        this.cacheLoader = cacheLoader;
        this.container = viewGroup;
    }
}
