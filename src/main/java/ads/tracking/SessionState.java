package ads.tracking;

import java.util.ArrayList;

import x4.Event;

/**
 * The events a session has been given, in order.
 */
public final class SessionState {
    public final ArrayList<Event> events = new ArrayList<>();
}
