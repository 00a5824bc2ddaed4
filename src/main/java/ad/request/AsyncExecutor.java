/*
 * Holds the threading pieces for asynchronous work: a Handler bound to the main looper, a
 * single-thread background executor, a retry limit of 10, and volatile slots for pending futures.
 */
package ad.request;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class AsyncExecutor {
    public final ExecutorService backgroundExecutor;
    public final Handler mainHandler;
    public final int maxRetries;
    /**
     * Not set by the constructor, so it is null until something assigns it.
     */
    public ExecutorService workerExecutor;
    /**
     * volatile, so a write made on one thread is visible to reads on other threads.
     */
    public volatile Future<?> pendingTask;
    public volatile List<? extends Future<?>> pendingTasks;

    public AsyncExecutor() {
        Looper mainLooper = Looper.getMainLooper();
        this.maxRetries = 10;
        this.mainHandler = new Handler(mainLooper);
        this.backgroundExecutor = Executors.newSingleThreadExecutor();
    }
}
