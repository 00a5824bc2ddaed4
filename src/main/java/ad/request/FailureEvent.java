/*
 * Immutable pair of a kind and the Error it reports, passed to ActionHandler.execute.
 */
package ad.request;

public final class FailureEvent {
    public final Kind kind;
    public final Result.Error failure;

    public enum Kind {
        ERROR,
        CANCEL,
        REJECTION,
        UNAVAILABLE,
        TIMEOUT
    }

    public FailureEvent(Kind kind, Result.Error failure) {
        this.kind = kind;
        this.failure = failure;
    }
}
