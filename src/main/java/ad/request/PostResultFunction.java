/*
 * Takes a Result on the calling thread and posts it, with the stored callback, to the host
 * executor's main handler, so the callback runs on that handler's thread rather than the caller's.
 */
package ad.request;

import dispatch.TaskRunnable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PostResultFunction extends Lambda implements Function1 {
	public final MainThreadHost host;
	public final Function1<Result<Object>, Unit> callback;

	@Override
	public final Unit invoke(Object obj) {
		Result result = (Result)obj;
		this.host.executor.mainHandler.post(new TaskRunnable(8, this.callback, result));
		// Returns as soon as the post is queued; the callback has not yet run at this point.
		return Unit.INSTANCE;
	}

	public PostResultFunction(MainThreadHost host, Function1<? super Result<Object>, Unit> callback) {
		super(1);
		this.host = host;
		this.callback = (Function1<Result<Object>, Unit>)(Function1)callback;
	}
}
