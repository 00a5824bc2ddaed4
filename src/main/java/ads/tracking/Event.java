/*
 * Immutable event identified only by the integer type given at creation.
 */
package ads.tracking;

/**
 * An event of the impression screen; type 2 and 3 go to the impression session.
 */
public final class Event {
    public final int type;

    public Event(int type) {
        this.type = type;
    }
}
