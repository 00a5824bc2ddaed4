/*
 * Holds a ResultTask and its argument so the task's execute can run later as a no-argument Kotlin
 * function; invoke returns what execute returns.
 */
package ad.request;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import task.ResultTask;

public final class DeferredCall extends Lambda implements Function0 {

	public final ResultTask handler;


	public final Object argument;

	@Override
	public final Object invoke() {
		return handler.execute(argument);
	}

	public DeferredCall(ResultTask handler, Object argument) {
		super(0);
		this.handler = handler;
		this.argument = argument;
	}
}
