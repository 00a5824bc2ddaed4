/*
 * Keeps the AsyncExecutor it is given, for the tasks to reach.
 */
package ad.request;

/**
 * Gives the SDK's tasks their executor: one background thread and the main thread's handler.
 */
public class MainThreadHost {
    public final AsyncExecutor executor;

    public MainThreadHost(AsyncExecutor executor) {
        this.executor = executor;
    }
}
