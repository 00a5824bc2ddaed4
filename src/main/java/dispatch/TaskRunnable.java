/*
 * Wraps one callback and its result so the pair can be posted as a Runnable to any thread or
 * executor; run() passes result to callback unchanged.
 */
package dispatch;

import kotlin.jvm.functions.Function1;

/**
 * Hands a result to its callback where the runnable is run.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Function1 callback;
    public final Object result;

    public TaskRunnable(int kind, Function1 callback, Object result) {
        this.kind = kind;
        this.callback = callback;
        this.result = result;
    }

    @Override
    public final void run() {
        this.callback.invoke(this.result);
    }
}
