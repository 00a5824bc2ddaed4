/*
 * Ordered event list with no locking of its own; SessionManager guards the appends.
 */
package ads.tracking;

import java.util.ArrayList;

/**
 * The events a session has been given, in order.
 */
public final class SessionState {
    public final ArrayList<Event> events = new ArrayList<>();
}
