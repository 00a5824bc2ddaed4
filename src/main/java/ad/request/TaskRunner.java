/*
 * Runs a list of callables at once on a cached thread pool held by the shared AsyncExecutor, then
 * waits for them in list order and folds their values into one Result. The pool is created on
 * first use, under the executor's lock. The futures of the latest call are stored on the executor
 * as pendingTasks, replacing any earlier list.
 */
package ad.request;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs a group of callables side by side on the executor's worker threads and waits for all.
 */
public final class TaskRunner extends MainThreadHost {

    public TaskRunner(AsyncExecutor executor) {
        super(executor);
    }

    /**
     * Success with every callable's value in order, or the first Error one of them gave (or the
     * exception one of them threw).
     */
    public final Result schedule(List<Callable> calls) {
        AsyncExecutor executor = this.executor;
        // Locking on the executor stops two first calls from both creating a pool.
        synchronized (executor) {
            if (executor.workerExecutor == null) {
                executor.workerExecutor = Executors.newCachedThreadPool();
            }
        }
        ArrayList<Future<?>> futures = new ArrayList<>();
        // Every callable is submitted before any get, so they run side by side rather than one
        // after another.
        for (Callable call : calls) {
            futures.add(executor.workerExecutor.submit(call));
        }
        executor.pendingTasks = futures;
        ArrayList<Object> values = new ArrayList<>();
        try {
            for (Future<?> future : futures) {
                Object value = future.get();
                // Errors are found in list order, not finish order. For [a, b, c] where b returns
                // an Error, b's Error is returned even if c threw, and the method returns without
                // waiting for c.
                if (value instanceof Result.Error) {
                    return (Result.Error) value;
                }
                values.add(value);
            }
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            // A thrown Exception is reported as itself; any other Throwable is reported as the
            // ExecutionException that wraps it.
            return new Result.Error.Thrown(cause instanceof Exception ? (Exception) cause : e);
        } catch (InterruptedException e) {
            return new Result.Error.Thrown(e);
        }
        // An empty list gives Success with an empty list.
        return new Result.Success<>(values);
    }
}
