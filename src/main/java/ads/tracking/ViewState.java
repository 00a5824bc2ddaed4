/*
 * Mutable result of one visibility pass, filled during the walk. None of its collections is
 * synchronized.
 */
package ads.tracking;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.WeakHashMap;

/**
 * What one visibility pass found: the views on the way to visible ad views, the ad views with
 * their session ids, the hidden sessions with their reasons, and the views that stand in front
 * of an ad on purpose (pendingReplacements).
 */
public final class ViewState {
    public final HashSet<View> visibleViews = new HashSet<>();
    /**
     * Keyed by view, while viewsBySession is keyed by session id.
     */
    public final HashMap<View, String> sessionIds = new HashMap<>();
    public final HashMap<String, String> notVisibleReasons = new HashMap<>();
    public final HashMap<String, View> viewsBySession = new HashMap<>();
    /**
     * A session id may be placed in visibleSessions or hiddenSessions; the sets do not exclude
     * each other by themselves.
     */
    public final HashSet<String> visibleSessions = new HashSet<>();
    public final HashSet<String> hiddenSessions = new HashSet<>();
    public final HashMap<View, Pending> pendingReplacements = new HashMap<>();
    /**
     * Weak keys, so views dropped from the UI can be collected without being removed here.
     */
    public final WeakHashMap<View, Boolean> focusMap = new WeakHashMap<>();
    public boolean hasSessions;

    /** A view in front of the ad of these sessions, declared as not hiding it. */
    public static final class Pending {
        /**
         * A list, so the same session id can appear more than once.
         */
        public final ArrayList<String> sessionIds = new ArrayList<>();
    }
}
