package ad.request;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * Wraps the current placement in a new presenter, keeps the presenter only by weak reference on
 * the loader, then asks the loader to show.
 */
public final class ProxyInitTask extends sf.j implements rf.a_2 {
    public final Context context;
    public final AdLoadManager cacheLoader;

    @Override
    public final Object invoke() {
        AdPlacement adPlacement = com.vungle.warren.utility.e_2.j;
        if (adPlacement == null) {
            adPlacement = null;
        }
        AdPresenter adPresenter = new AdPresenter(this.context, adPlacement);
        // Held weakly, so the loader alone does not keep the presenter alive; anything reading it
        // later must cope with a cleared reference.
        this.cacheLoader.presenter = new WeakReference<>(adPresenter);
        AdLoadManager.show(this.cacheLoader);
        return ff.l_2.a;
    }

    public ProxyInitTask(AdLoadManager cacheLoader, Context context) {
        super(0);
        this.cacheLoader = cacheLoader;
        this.context = context;
    }
}
