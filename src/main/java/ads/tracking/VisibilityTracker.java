/*
 * Polls ad sessions for visibility and queues JSON snapshots of them. schedule creates a
 * main-looper handler once, and refreshRunnable then posts updateRunnable and reposts itself every
 * 200 ms. Each update sorts active sessions into visible ones and hidden ones. Visible ads and
 * their ancestors are recorded in viewState, and hidden ones get a reason. The update queues one
 * task per hidden session, plus one tree task or an empty task, on the dispatcher's TaskQueue. It
 * then clears viewState and notifies listeners. processView is the ViewWalker.Listener callback:
 * it reads and drains the same viewState while building the child-view JSON.
 */
package ads.tracking;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class VisibilityTracker implements ViewWalker.Listener {
    public static final VisibilityTracker instance = new VisibilityTracker();
    /**
     * A non-null handler means polling is running; schedule uses it as a start-once guard and
     * refreshRunnable stops reposting when it is null.
     */
    public static Handler handler;
    /**
     * Per-pass maps and sets that updateRunnable fills, processView consumes, and updateRunnable
     * clears at the end of each pass.
     */
    public final ViewState viewState = new ViewState();
    public final ArrayList listeners = new ArrayList<>();
    public final ArrayList pendingSessions = new ArrayList<>();
    public long startNanos;
    /**
     * Reset at the start of each update and incremented once for each view that processView fully
     * handles.
     */
    public int visitCount;
    public final Dispatcher dispatcher = new Dispatcher(new TaskQueue());
    public final Factories factories = new Factories(2);

    public interface AfterUpdateListener extends UpdateListener {
        void onAfterUpdate();
    }

    public interface UpdateListener {
        void onUpdate();
    }

    static {
        new Handler(Looper.getMainLooper());
        handler = null;
    }

    public static final Runnable updateRunnable = new Runnable() {
        @Override
        public final void run() {
            VisibilityTracker tracker = VisibilityTracker.instance;
            tracker.visitCount = 0;
            tracker.pendingSessions.clear();

            for (AdSession session : SessionRegistry.instance.sessions()) {
                session.getClass();
            }

            tracker.startNanos = System.nanoTime();
            ViewState state = tracker.viewState;
            state.getClass();
            SessionRegistry registry = SessionRegistry.instance;

            HashSet<View> visibleViews = state.visibleViews;
            HashMap<View, String> sessionIds = state.sessionIds;
            HashMap<String, String> notVisibleReasons = state.notVisibleReasons;
            HashMap<String, View> viewsBySession = state.viewsBySession;
            HashSet<String> visibleSet = state.visibleSessions;
            HashSet<String> hiddenSessions = state.hiddenSessions;
            if (registry != null) {
                Iterator<AdSession> iterator = registry.sessions().iterator();
                while (iterator.hasNext()) {
                    AdSession session = iterator.next();
                    // Inactive sessions land in neither the visible nor the hidden set, so nothing
                    // is reported for them this pass.
                    if (!session.isActive()) {
                        continue;
                    }
                    String sessionId = session.id;
                    View adView = session.getAdView();
                    // A missing ad view gets the reason "noAdView"; otherwise a null result from
                    // NotVisibleReason.get means the view counts as shown.
                    String reason = adView == null ? "noAdView" : NotVisibleReason.get(adView);
                    if (reason == null) {
                        // Cached once from the first visible ad view's context and reused
                        // afterwards.
                        if (ViewUtils.windowManager == null) {
                            ViewUtils.windowManager = (WindowManager) adView.getContext().getSystemService(Context.WINDOW_SERVICE);
                        }
                        // The ad view and every view above it are walked into.
                        visibleSet.add(sessionId);
                        sessionIds.put(adView, sessionId);
                        // Climbs parent links until a parent is not a View; for an ad inside a
                        // FrameLayout inside a root layout, all three are added, so processView
                        // later gives each of them mode 1.
                        for (View v = adView; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                            visibleViews.add(v);
                        }
                    } else {
                        hiddenSessions.add(sessionId);
                        viewsBySession.put(sessionId, adView);
                        notVisibleReasons.put(sessionId, reason);
                    }
                }
            }

            // One timestamp is shared by every task queued in this pass.
            long now = System.nanoTime();
            Factories factories = tracker.factories;
            EventFactory events = (EventFactory) factories.events;
            int hiddenCount = hiddenSessions.size();
            Dispatcher dispatcher = tracker.dispatcher;

            if (hiddenCount > 0) {
                for (String sessionId : hiddenSessions) {
                    // Each hidden session gets its own root object holding one child that carries
                    // its id and reason.
                    JSONObject jsonObject = events.create(null);
                    View view = viewsBySession.get(sessionId);
                    ViewSerializer serializers = (ViewSerializer) factories.serializers;
                    String reason = notVisibleReasons.get(sessionId);
                    if (reason != null) {
                        JSONObject child = serializers.serialize(view);
                        try {
                            child.put("adSessionId", sessionId);
                        } catch (JSONException e) {
                            Logger.error("Error with setting ad session id", e);
                        }
                        try {
                            child.put("notVisibleReason", reason);
                        } catch (JSONException e) {
                            Logger.error("Error with setting not visible reason", e);
                        }
                        try {
                            JSONArray children = jsonObject.optJSONArray("childViews");
                            if (children == null) {
                                children = new JSONArray();
                                jsonObject.put("childViews", children);
                            }
                            children.put(child);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    ViewUtils.prepare(jsonObject);
                    HashSet sessions = new HashSet<>();
                    sessions.add(sessionId);
                    dispatcher.getClass();
                    // The set holds only this session, so each hidden session is dispatched on its
                    // own.
                    QueueTask task = new SessionViewTask(dispatcher, sessions, jsonObject, now);
                    TaskQueue queue = dispatcher.queue;
                    task.queue = queue;
                    queue.tasks.add(task);
                    // The queue is started only when idle; otherwise the task waits behind the one
                    // running.
                    if (queue.current == null) {
                        queue.runNext();
                    }
                }
            }

            if (visibleSet.size() > 0) {
                JSONObject jsonObject = events.create(null);
                // The tracker is passed in, and it implements ViewWalker.Listener, which is how
                // processView takes part in building this tree.
                events.fill(null, jsonObject, tracker, true, false);
                ViewUtils.prepare(jsonObject);
                dispatcher.getClass();
                // All visible sessions share one tree snapshot and one task.
                QueueTask task = new SessionTreeTask(dispatcher, visibleSet, jsonObject, now);
                TaskQueue queue = dispatcher.queue;
                task.queue = queue;
                queue.tasks.add(task);
                if (queue.current == null) {
                    queue.runNext();
                }
            } else {
                dispatcher.getClass();
                // When no session is visible, an EmptyTask is still queued, so every pass adds
                // exactly one non-hidden task.
                QueueTask task = new EmptyTask(dispatcher);
                TaskQueue queue = dispatcher.queue;
                task.queue = queue;
                queue.tasks.add(task);
                if (queue.current == null) {
                    queue.runNext();
                }
            }

            // Clearing here, after queuing, leaves the next pass with empty state; resetting
            // hasSessions makes views outside visibleViews fall back to mode 3 until an ad view is
            // seen again.
            sessionIds.clear();
            state.pendingReplacements.clear();
            viewsBySession.clear();
            visibleViews.clear();
            visibleSet.clear();
            hiddenSessions.clear();
            notVisibleReasons.clear();
            state.hasSessions = false;

            long elapsed = System.nanoTime() - tracker.startNanos;
            ArrayList iter = tracker.listeners;
            if (iter.size() > 0) {
                for (UpdateListener listener : (ArrayList<UpdateListener>) iter) {
                    TimeUnit.NANOSECONDS.toMillis(elapsed);
                    // Each listener gets onUpdate, and onAfterUpdate follows straight away for
                    // those that implement AfterUpdateListener.
                    listener.onUpdate();
                    if (listener instanceof AfterUpdateListener) {
                        ((AfterUpdateListener) listener).onAfterUpdate();
                    }
                }
            }
        }
    };

    // Posts an update and reschedules itself every 200 ms while a handler is set.
    public static final Runnable refreshRunnable = new Runnable() {
        @Override
        public final void run() {
            // Once handler is null the cycle ends, because neither runnable is posted again.
            if (handler != null) {
                handler.post(VisibilityTracker.updateRunnable);
                handler.postDelayed(VisibilityTracker.refreshRunnable, 200L);
            }
        }
    };

    /**
     * Only visible views are handled. Mode 1 means the view is in visibleViews, mode 2 means a
     * session view was already seen this pass, and mode 3 skips the view.
     */
    public final void processView(View view, ViewWalker walker, JSONObject json, boolean hadRecentChildren) {
        // A view that is not shown returns at once, so its subtree is never walked.
        boolean shown = NotVisibleReason.get(view) == null;
        if (!shown) return;
        ViewState state = viewState;
        int mode;
        // Example: an ad's ancestor is in visibleViews and gets mode 1; an unrelated sibling
        // visited after an ad view gets mode 2; an unrelated view visited before any ad view gets
        // mode 3.
        if (state.visibleViews.contains(view)) {
            mode = 1;
        } else if (state.hasSessions) {
            mode = 2;
        } else {
            mode = 3;
        }
        if (mode == 3) return;
        JSONObject child = walker.describe(view);
        WindowManager wm = ViewUtils.windowManager;
        try {
            JSONArray children = json.optJSONArray("childViews");
            if (children == null) {
                children = new JSONArray();
                json.put("childViews", children);
            }
            children.put(child);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HashMap<View, String> map = state.sessionIds;
        String sessionId;
        if (map.size() == 0) {
            sessionId = null;
        } else {
            // The id is removed once matched, so a given ad view is tagged with its session only
            // once per pass.
            sessionId = map.get(view);
            if (sessionId != null) {
                map.remove(view);
            }
        }
        boolean hasSession = sessionId != null;
        if (hasSession) {
            try {
                child.put("adSessionId", sessionId);
            } catch (JSONException e) {
                Logger.error("Error with setting ad session id", e);
            }
            WeakHashMap focusMap = state.focusMap;
            boolean hasFocus;
            // A view already in focusMap is marked TRUE there and reported with hasWindowFocus
            // false; a view absent from the map is reported true.
            if (focusMap.containsKey(view)) {
                focusMap.put(view, Boolean.TRUE);
                hasFocus = false;
            } else {
                hasFocus = true;
            }
            Boolean finalValue = hasFocus;
            try {
                child.put("hasWindowFocus", finalValue);
            } catch (JSONException e) {
                Logger.error("Error with setting has window focus", e);
            }
            // Set after the first ad view, so later views outside visibleViews are described (mode
            // 2) rather than skipped.
            state.hasSessions = true;
        }
        // Ad views are described but not walked into; only views without a session recurse.
        if (!hasSession) {
            HashMap<View, ViewState.Pending> pending = state.pendingReplacements;
            // A pending entry is consumed on first match, so a view is flagged as an obstruction
            // at most once per pass.
            ViewState.Pending p = pending.get(view);
            if (p != null) {
                pending.remove(view);
            }
            if (p != null) {
                WindowManager wm2 = ViewUtils.windowManager;
                // A view standing in front of these sessions' ads on purpose.
                JSONArray obstructed = new JSONArray();
                for (String id : p.sessionIds) {
                    obstructed.put(id);
                }
                try {
                    child.put("isFriendlyObstructionFor", obstructed);
                } catch (JSONException e) {
                    Logger.error("Error with setting friendly obstruction", e);
                }
            }
            // The walk is told the view is visible only for mode 1, meaning the view lies on a
            // visible ad's ancestor chain.
            boolean visible = mode == 1;
            walker.walk(view, child, this, visible, hadRecentChildren);
        }
        visitCount += 1;
    }

    public static void schedule() {
        // Repeat calls do nothing while polling is running.
        if (handler != null) {
            return;
        }
        handler = new Handler(Looper.getMainLooper());
        // The immediate post runs a first update right away; the delayed refresh then starts the
        // 200 ms cycle.
        handler.post(updateRunnable);
        handler.postDelayed(refreshRunnable, 200L);
    }
}
