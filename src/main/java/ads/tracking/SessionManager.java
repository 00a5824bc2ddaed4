/*
 * Appends each handled event to its session state in arrival order, one caller at a time under the
 * manager's lock.
 */
package ads.tracking;

/**
 * The impression session the impression screen's events go to.
 */
public final class SessionManager {
    public final SessionState state = new SessionState();

    public final synchronized void handle(Event event) {
        this.state.events.add(event);
    }
}
