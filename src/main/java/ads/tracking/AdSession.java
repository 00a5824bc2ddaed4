/*
 * A tracked ad. It holds its id, a weak link to its view, an active flag that SessionRegistry
 * clears on removal, and the last state with its time.
 */
package ads.tracking;

import android.view.View;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * One ad on screen whose viewability is tracked: its id, its view, and the last view state the
 * tracker sent it.
 */
public final class AdSession {
    public final String id;
    /**
     * Weak, so the session does not keep the view alive; getAdView returns null once the view is
     * collected.
     */
    public final WeakReference<View> adView;
    public boolean active;
    public JSONObject lastState;
    public long lastStateTime;

    public AdSession(String id, View adView) {
        this.id = id;
        this.adView = new WeakReference<>(adView);
        this.active = true;
    }

    public final View getAdView() {
        return this.adView.get();
    }

    public final boolean isActive() {
        return this.active;
    }

    /**
     * Both fields change under the session's lock, so a reader holding the same lock sees a
     * matching pair.
     */
    public final synchronized void publishState(JSONObject state, long time) {
        this.lastState = state;
        this.lastStateTime = time;
    }
}
