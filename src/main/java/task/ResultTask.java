/*
 * Base for tasks that turn an input into a Result. Subclasses implement execute, and callers use
 * run. run wraps this task and its input in a DeferredCall and the callback in a
 * PostResultFunction, then submits both to the host's background executor.
 */
package task;

import ad.request.DeferredCall;
import ad.request.MainThreadHost;
import ad.request.PostResultFunction;
import ad.request.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One step of the survey-ad SDK: execute gives its Result; run executes it on the host's
 * background thread and hands the Result to a callback on the main thread.
 */
public abstract class ResultTask {
    public final MainThreadHost host;

    public ResultTask(MainThreadHost host) {
        this.host = host;
    }

    public abstract Result execute(Object input);

    public final void run(Object input, Function1<? super Result<Object>, Unit> callback) {
        final DeferredCall call = new DeferredCall(this, input);
        final PostResultFunction post = new PostResultFunction(this.host, callback);
        // The Future of the submission goes into the shared pendingTask and replaces whatever that
        // field held before.
        this.host.executor.pendingTask = this.host.executor.backgroundExecutor.submit(new Runnable() {
            @Override
            public void run() {
                post.invoke(call.invoke());
            }
        });
    }
}
