/*
 * Single-method callback taking one boolean flag, invoked through PendingCallbackRunnable.
 */
package ads.tracking;

/**
 * Called once when a group of pending tasks is finished.
 */
public interface PendingCallback {
    void onFinished(boolean grouped);
}
