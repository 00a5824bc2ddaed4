/*
 * Keeps the first impression activity it is given and uses it as a gate for event delivery.
 * getSession returns the shared SessionManager only after registerActivity has stored an activity,
 * so handleEvent silently drops events until then. attachActivity is separate: it keeps an
 * ImpressionState and rebuilds it whenever the attached activity's hash code differs from the
 * stored activityId.
 */
package ads.tracking;

import android.content.Context;
import android.os.Handler;

import com.chartboost.sdk.view.CBImpressionActivity;

public final class ImpressionManager {
    public CBImpressionActivity activity;
    public final Handler handler;
    public ImpressionState impressionState;
    public final SessionManager sessionManager;

    /**
     * appContext is not kept, and activity starts null, so getSession returns null until
     * registerActivity runs.
     */
    public ImpressionManager(Context appContext, Handler handler, SessionManager sessionManager) {
        this.activity = null;
        this.handler = handler;
        this.sessionManager = sessionManager;
    }

    public final void attachActivity(CBImpressionActivity activity) {
        // A fresh state is built on the first attach or when a different activity (by hashCode)
        // arrives; re-attaching the same activity keeps the existing state.
        boolean create = false;
        if (this.impressionState == null) {
            create = true;
        } else {
            if (impressionState.activityId != activity.hashCode()) {
                create = true;
            }
        }
        if (create) {
            impressionState = new ImpressionState(activity);
        }
    }

    /**
     * Events of type 2 and 3 go to the session once an activity is registered; others, or any
     * before that, are dropped.
     */
    public final void handleEvent(Event event) {
        int eventType = event.type;
        if (eventType == 3) {
            SessionManager session = getSession();
            if (session != null) {
                session.handle(event);
            }
        } else if (eventType == 2) {
            SessionManager session = getSession();
            if (session != null) {
                session.handle(event);
            }
        }
    }

    public final void registerActivity(CBImpressionActivity activity) {
        // Only the first activity is stored; later calls never replace it.
        if (this.activity == null) {
            this.activity = activity;
        }
        Event event = findEvent();
        if (event != null) {
            event.getClass();
        }
    }

    public final SessionManager getSession() {
        // This null check is the gate that handleEvent and findEvent rely on.
        if (activity == null) {
            return null;
        }
        return sessionManager;
    }

    public final Event findEvent() {
        SessionManager session = getSession();
        SessionState state = session == null ? null : session.state;
        if (state != null) {
            state.getClass();
        }
        return null;
    }
}
