/*
 * Tracks one of several tasks that share a reference counter and a single callback slot. The
 * constructor increments the shared count, and finish decrements it, then fires the shared
 * callback on the supplied executor. compareTo orders tasks by the ordinal of their priority.
 */
package ads.tracking;

import util.OrdinalHelper;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class PendingTask implements Comparable {
    public final AtomicInteger activeCount;
    public final AtomicReference<PendingCallback> callback;
    public final TaskListener listener;
    public final String payload;
    public final int priority;
    public final AtomicInteger refCount;
    public final long startNanos;
    public final String suffix;
    public final String tag;
    public final String url;

    public PendingTask(TaskListener listener, String tag, String url, String payload, AtomicInteger count, AtomicReference pending, long startNanos, AtomicInteger activeCount) {
        this.listener = listener;
        this.priority = 4;
        this.tag = tag;
        this.url = url;
        this.payload = payload;
        this.refCount = count;
        this.callback = pending;
        this.startNanos = startNanos;
        this.activeCount = activeCount;
        this.suffix = "";
        // Each new task adds one reference, which a later finish call takes back.
        count.incrementAndGet();
    }

    public final void finish(Executor executor, boolean swap) {
        int remaining = refCount.decrementAndGet();
        // Example: with a shared count of 2, finish(executor, true) leaves 1 and returns, and the
        // second call leaves 0 and fires; with swap false it fires at once.
        if (remaining != 0 && swap) {
            return;
        }
        // getAndSet(null) lets only one caller among the sharing tasks obtain the callback, so it
        // runs at most once even under concurrent finishes.
        PendingCallback cb = callback.getAndSet(null);
        if (cb != null) {
            TimeUnit unit = TimeUnit.NANOSECONDS;
            listener.getClass();
            long elapsed = System.nanoTime() - startNanos;
            unit.toMillis(elapsed);
            activeCount.get();
            executor.execute(new PendingCallbackRunnable(cb, swap));
        }
    }

    @Override
    public final int compareTo(Object object) {
        PendingTask task = (PendingTask) object;
        int self = OrdinalHelper.ordinal(priority);
        int other = OrdinalHelper.ordinal(task.priority);
        // priority is set to 4 in every instance, so this difference is 0 for any two tasks.
        return self - other;
    }
}
