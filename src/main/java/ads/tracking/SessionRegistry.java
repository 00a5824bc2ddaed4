/*
 * Process-wide list of ad sessions behind the single instance. Every method locks that instance,
 * so lookups, adds and removals never interleave.
 */
package ads.tracking;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The ad sessions being tracked.
 */
public final class SessionRegistry {
    public static final SessionRegistry instance = new SessionRegistry();

    public final ArrayList<AdSession> sessions = new ArrayList<>();

    /** A copy, so a pass can walk it while sessions come and go. */
    public final synchronized Collection<AdSession> sessions() {
        return new ArrayList<>(this.sessions);
    }

    public final synchronized void add(AdSession session) {
        this.sessions.add(session);
    }

    public final synchronized void remove(AdSession session) {
        // Marked inactive before removal, so anyone still holding the session sees isActive as
        // false.
        session.active = false;
        this.sessions.remove(session);
    }

    /**
     * Linear search. With duplicate ids the earliest added session wins, and an unknown id gives
     * null.
     */
    public final synchronized AdSession find(String id) {
        for (AdSession session : this.sessions) {
            if (session.id.equals(id)) {
                return session;
            }
        }
        return null;
    }
}
