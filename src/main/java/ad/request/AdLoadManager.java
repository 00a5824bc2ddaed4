/*
 * Puts one survey panel at a time over an activity and takes it down again. show resolves the
 * presenter and the screen from weak references and closes the panel the loader still owns. It
 * then builds a SurveyPanelView, links it to the loader through a new AdOwner, subscribes it to
 * the survey data and registers a viewability session. handleClick closes whichever owner is
 * current.
 */
package ad.request;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.UUID;

import ads.tracking.AdSession;
import ads.tracking.SessionRegistry;
import ads.tracking.VisibilityTracker;
import app.surveys.OnShowListener;

/**
 * Shows the presenter's placement as a survey panel over its screen, and closes it again.
 */
public final class AdLoadManager {
    /**
     * Weak references: once the presenter has been collected, show returns without showing
     * anything.
     */
    public WeakReference<AdPresenter> presenter;
    public WeakReference<Context> context;
    public final AdsViewModel viewModel;
    public AdOwner owner;

    public AdLoadManager(AdsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Lays the panel over the screen of the loader's context (else the presenter's), makes it
     * follow the survey data and tracks its viewability. Nothing is shown once the presenter is
     * gone or the context is not a screen. Runs on the UI thread.
     */
    public static void show(AdLoadManager loader) {
        AdPresenter presenter = loader.presenter != null ? loader.presenter.get() : null;
        if (presenter == null) {
            return;
        }
        Context context = loader.context != null ? loader.context.get() : null;
        if (context == null) {
            context = presenter.context;
        }
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        // The previous owner goes to AdCloseTask before a new panel replaces it as the loader's
        // owner.
        if (loader.owner != null) {
            new AdCloseTask(loader.owner).invoke();
        }
        ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
        SurveyPanelView panel = new SurveyPanelView(activity, presenter.placement, loader.viewModel);
        // The panel, its owner and the loader all point at the same AdOwner; AdOwner.detach clears
        // the loader's link only while this owner is still the current one.
        AdOwner adOwner = new AdOwner(panel, loader);
        panel.owner = adOwner;
        loader.owner = adOwner;
        // -1 is MATCH_PARENT in both directions, so the panel covers the whole content area.
        root.addView(panel, new FrameLayout.LayoutParams(-1, -1));
        // observe calls the observer at once when a survey was already posted, so the panel is in
        // the view tree before that first call.
        loader.viewModel.surveyData.observe(panel.observer);
        // Every show gets a fresh random session id, registered before the visibility check is
        // scheduled.
        panel.session = new AdSession(UUID.randomUUID().toString(), panel);
        SessionRegistry.instance.add(panel.session);
        VisibilityTracker.schedule();
        if (activity instanceof OnShowListener) {
            ((OnShowListener) activity).onShow();
        }
    }

    /** The close button of the panel on screen. */
    public final void handleClick() {
        AdOwner adOwner = this.owner;
        if (adOwner != null) {
            new AdCloseTask(adOwner).invoke();
        }
    }
}
