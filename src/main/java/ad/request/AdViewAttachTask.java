package ad.request;

import android.content.Context;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * Same flow as ProxyInitTask, but it takes the context from the container and also stores that
 * context weakly on the loader before showing.
 */
public final class AdViewAttachTask extends sf.j implements rf.a_2 {
    public final AdLoadManager cacheLoader;
    public final ViewGroup container;

    @Override
    public final Object invoke() {
        ViewGroup viewGroup = this.container;
        AdPlacement adPlacement = com.vungle.warren.utility.e_2.j;
        if (adPlacement == null) {
            adPlacement = null;
        }
        AdPresenter adPresenter = new AdPresenter(viewGroup.getContext(), adPlacement);
        this.cacheLoader.presenter = new WeakReference<>(adPresenter);
        Context context = viewGroup.getContext();
        // Held weakly, so the loader alone does not keep the container's context reachable.
        this.cacheLoader.context = new WeakReference<>(context);
        AdLoadManager.show(this.cacheLoader);
        return ff.l_2.a;
    }

    public AdViewAttachTask(AdLoadManager cacheLoader, ViewGroup viewGroup) {
        super(0);
        this.cacheLoader = cacheLoader;
        this.container = viewGroup;
    }
}
