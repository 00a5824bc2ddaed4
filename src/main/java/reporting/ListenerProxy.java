/*
 * Each post creates a new main-looper Handler, so tasks run later on the main thread in the order
 * posted, even when post is called from that thread.
 */
package reporting;

import android.os.Handler;
import android.os.Looper;

import offerwall.BaseListener;

/**
 * Holds the listener of the given listener types and runs the tasks that call it on the main
 * thread.
 */
public class ListenerProxy<T, R> {
    public final Class[] listenerTypes;
    public BaseListener listener;

    public ListenerProxy(Class... listenerTypes) {
        this.listenerTypes = listenerTypes;
    }

    public final void post(RunnableTask task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
