/*
 * Immutable once built: listeners compare type with CLOSED or ERROR and read message for the text.
 */
package offerwall;

/**
 * Something that happened to the offer wall: it closed, or it failed with a message.
 */
public final class OfferwallEvent {
    public static final int CLOSED = 0;
    public static final int ERROR = 1;

    public final int type;
    public final String message;

    public OfferwallEvent(int type, String message) {
        this.type = type;
        this.message = message;
    }
}
