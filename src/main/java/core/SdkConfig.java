/*
 * Process-wide singleton holding the survey SDK's colours, backend base URL, user id and the
 * publisher's listeners. Screens reach it through getInstance, and SurveysApi builds every request
 * URL from apiUrl. init fills the colours, URL and user. The on* methods forward events to
 * whichever listeners are set and skip any that are null. showing makes the show event fire once
 * per appearance of the SDK.
 */
package core;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.zendetec.point.R;

import app.surveys.OnDismissListener;
import app.surveys.OnErrorListener;
import app.surveys.OnLoadListener;
import app.surveys.OnRewardListener;
import app.surveys.OnShowListener;

/**
 * The survey SDK's settings: its colours, its backend, the user it works for and the publisher's
 * callbacks. {@link #init} must run before the SDK's first screen opens.
 */
public final class SdkConfig {
    public static SdkConfig instance;

    public int primaryColor;
    public int accentColor;
    /**
     * Base URL read from the surveys_api_url string. SurveysApi appends paths such as
     * "api/profile" straight onto it, so it must end with a slash.
     */
    public String apiUrl;
    public String userId;

    public OnLoadListener onLoadListener;
    public OnShowListener onShowListener;
    public OnDismissListener onDismissListener;
    public OnRewardListener onRewardListener;
    public OnErrorListener onErrorListener;

    /** True from the first resumed SDK screen until the survey wall is closed. */
    public boolean showing;

    /**
     * Synchronized so that two threads calling it first cannot each create an instance.
     */
    public static synchronized SdkConfig getInstance() {
        if (instance == null) {
            instance = new SdkConfig();
        }
        return instance;
    }

    /**
     * Reads the colours and URL from the context's resources, so it needs a context whose
     * resources include these ids.
     */
    public final void init(Context context, String userId) {
        this.primaryColor = ContextCompat.getColor(context, R.color.colorPrimary);
        this.accentColor = ContextCompat.getColor(context, R.color.colorAccent);
        this.apiUrl = context.getString(R.string.surveys_api_url);
        this.userId = userId;
    }

    /** Each SDK screen calls this from onResume: the first one tells the publisher the SDK shows. */
    public final void onActivityResumed() {
        // The flag turns repeated resumes, such as moving between the welcome screen and the form,
        // into a single onShow until onDismissed clears it.
        if (!this.showing) {
            this.showing = true;
            if (this.onShowListener != null) {
                this.onShowListener.onShow();
            }
        }
    }

    public final void onDismissed() {
        // The flag is cleared before the listener runs, so the next resumed screen reports onShow
        // again.
        this.showing = false;
        if (this.onDismissListener != null) {
            this.onDismissListener.onDismiss();
        }
    }

    public final void onLoaded() {
        if (this.onLoadListener != null) {
            this.onLoadListener.onLoad();
        }
    }

    public final void onRewarded() {
        if (this.onRewardListener != null) {
            this.onRewardListener.onReward();
        }
    }

    public final void onFailed() {
        if (this.onErrorListener != null) {
            this.onErrorListener.onError();
        }
    }
}
