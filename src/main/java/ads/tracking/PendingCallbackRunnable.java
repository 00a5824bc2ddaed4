/*
 * Wraps a PendingCallback as a Runnable, fixing the boolean at construction so the call can be
 * handed to an executor or handler later.
 */
package ads.tracking;

public final class PendingCallbackRunnable implements Runnable {
    public final PendingCallback callback;
    public final boolean grouped;

    public PendingCallbackRunnable(PendingCallback callback, boolean grouped) {
        this.callback = callback;
        this.grouped = grouped;
    }

    @Override
    public final void run() {
        this.callback.onFinished(this.grouped);
    }
}
