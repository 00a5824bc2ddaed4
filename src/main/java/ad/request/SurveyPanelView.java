/*
 * Holds the survey panel's views and runs its lifecycle. AdLoadManager creates it, gives it an
 * owner and a session, and subscribes its observer to the survey data. showSurvey rebuilds the two
 * layouts for the current surveyData and reuses one web view. requestClose unsubscribes, posts
 * SurveyViewCleanup steps to the UI thread and unregisters the viewability session.
 */
package ad.request;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendetec.point.R;

import ads.tracking.AdSession;
import ads.tracking.SessionRegistry;
import app.surveys.OnDismissListener;
import app.ui.textfield.ActionClickListener;
import ui.UiThread;

/**
 * The survey panel laid over the host screen: a container holding the survey layout (background
 * and web view) and the bar with the close button.
 */
public final class SurveyPanelView extends FrameLayout {
    /**
     * Once set, showSurvey returns without laying anything out.
     */
    public boolean closeRequested;
    /**
     * The survey to lay out next; showSurvey does nothing while this is null.
     */
    public SurveyData surveyData;
    public final AdPlacement placement;
    public final AdsViewModel viewModel;
    public final RelativeLayout container;
    public final SurveyResultCallback observer;
    public RelativeLayout primaryLayout;
    public RelativeLayout secondaryLayout;
    /**
     * Created by the first showSurvey and reused after that.
     */
    public SurveyWebView webView;
    /**
     * Set by AdLoadManager.show after construction; the close button is built with it, so
     * showSurvey needs it set first.
     */
    public AdOwner owner;
    public AdSession session;

    public SurveyPanelView(Context context, AdPlacement placement, AdsViewModel viewModel) {
        super(context);
        this.placement = placement;
        this.viewModel = viewModel;
        this.container = new RelativeLayout(context);
        // The container fills the panel (-1 is MATCH_PARENT) and stays for the panel's whole life;
        // only its two child layouts are replaced.
        addView(this.container, new FrameLayout.LayoutParams(-1, -1));
        // AdLoadManager.show subscribes this observer, and requestClose removes it.
        this.observer = new SurveyResultCallback(this);
    }

    public static RelativeLayout getPrimaryLayout(SurveyPanelView panel) {
        return panel.primaryLayout;
    }

    public static RelativeLayout getSecondaryLayout(SurveyPanelView panel) {
        return panel.secondaryLayout;
    }

    public final RelativeLayout getSurveyPanelContainer() {
        return this.container;
    }

    public final SurveyWebView getWebView() {
        return this.webView;
    }

    public final AdsViewModel getViewModel() {
        return this.viewModel;
    }

    /** Takes the web view out of its layout and clears its page, so it can be laid out again. */
    public final void updateWebView(SurveyWebView webView) {
        // A view can have only one parent, so the reused web view must leave its old layout before
        // showSurvey adds it to the new one.
        ViewGroup parent = (ViewGroup) webView.getParent();
        if (parent != null) {
            parent.removeView(webView);
        }
        // Loading about:blank drops the previous survey page before the next one loads.
        webView.loadUrl("about:blank");
    }

    /** Lays out the current survey: its background and page, and the close bar over them. */
    public final void showSurvey() {
        SurveyData data = this.surveyData;
        if (data == null || this.closeRequested) {
            return;
        }
        Context context = getContext();
        // The old layouts are removed first, so repeated calls replace them instead of stacking
        // them.
        if (this.primaryLayout != null) {
            this.container.removeView(this.primaryLayout);
        }
        if (this.secondaryLayout != null) {
            this.container.removeView(this.secondaryLayout);
        }
        if (this.webView == null) {
            this.webView = new SurveyWebView(context);
        } else {
            updateWebView(this.webView);
        }
        RelativeLayout primary = new RelativeLayout(context);
        // The background is added first, so the web view added after it is drawn above it.
        primary.addView(new AdBackgroundView(context, this.placement));
        primary.addView(this.webView, new RelativeLayout.LayoutParams(-1, -1));
        RelativeLayout secondary = new RelativeLayout(context);
        TextView close = new TextView(context);
        close.setId(R.id.survey_panel_close);
        close.setText(R.string.survey_panel_close);
        close.setPadding(24, 24, 24, 24);
        close.setOnClickListener(new ActionClickListener(this.owner, 4));
        // Wrap-content (-2), pinned to the top end corner of the bar.
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(-2, -2);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        secondary.addView(close, closeParams);
        this.container.addView(primary, new RelativeLayout.LayoutParams(-1, -1));
        // Added after primary, so the bar, full width with wrap-content height, sits over the top
        // of the survey.
        this.container.addView(secondary, new RelativeLayout.LayoutParams(-1, -2));
        this.primaryLayout = primary;
        this.secondaryLayout = secondary;
        // The page loads only after both layouts are in place.
        this.webView.load(data);
    }

    /**
     * Closes the panel: it stops following the survey data, tears its layouts down, leaves the
     * viewability tracking and tells the host screen when it listens for dismissals.
     */
    public final void requestClose() {
        // Unsubscribing first keeps new survey posts from reaching a panel that is closing.
        this.viewModel.surveyData.removeObserver(this.observer);
        Context context = getContext();
        // Cleanup runs as two SurveyViewCleanup steps, 0 and then 1, posted to the UI thread in
        // that order.
        UiThread.post(context, new SurveyViewCleanup(this, 0));
        UiThread.post(context, new SurveyViewCleanup(this, 1));
        // Nulling the session makes a second close skip the registry.
        if (this.session != null) {
            SessionRegistry.instance.remove(this.session);
            this.session = null;
        }
        if (context instanceof OnDismissListener) {
            ((OnDismissListener) context).onDismiss();
        }
    }
}
