/*
 * A countdown shared by concurrent collectors: each calls leave() once when it is done.
 */
package dispatch;

/**
 * Counts the signal collectors still running; callback (a Runnable) runs when the last one is done.
 */
public final class SignalCounter {
    public int pending;
    public Object callback;

    public SignalCounter(int pending, Runnable callback) {
        this.pending = pending;
        this.callback = callback;
    }

    public final void leave() {
        synchronized (this) {
            // The decrement and the check run under the lock, so with pending 2 exactly the second
            // leave() reaches zero and runs the callback.
            if (--this.pending <= 0 && this.callback != null) {
                ((Runnable) this.callback).run();
            }
        }
    }
}
