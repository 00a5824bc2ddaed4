/*
 * Turns a failure event into a call on the dispatcher, choosing the dispatcher method by the
 * ordinal of the event's kind, and reports the outcome as a Result. The constructor passes the
 * main-thread host to the ResultTask base and keeps the dispatcher that handled events are sent
 * to.
 */
package ad.request;

import kotlin.Unit;
import task.ResultTask;

public final class ActionHandler extends ResultTask {
	public final FailureDispatcher dispatcher;

	@Override
	public final Result execute(Object o) {
		// A non-null argument that is not a FailureEvent makes this cast throw ClassCastException.
		// A null argument takes the Missing branch.
		FailureEvent action = (FailureEvent)o;
		Result outcome;
		if (action != null) {
			// Routes the failure to the dispatcher method that matches its kind
			switch (action.kind.ordinal()) {

				// Ordinals outside 0 to 4 match no case, so nothing is dispatched, yet the method
				// still returns Success.
				case 0 -> {
					FailureDispatcher dispatcher = this.dispatcher;
					Result.Error result = action.failure;

					dispatcher.dispatchError(result.getMessage(), result);
				}

				case 1 -> {
					action.failure.getMessage();
					this.dispatcher.dispatchCancel();
				}

				case 2 -> {
					FailureDispatcher dispatcher1 = this.dispatcher;
					Result.Error result1 = action.failure;

					dispatcher1.dispatchRejection(result1.getMessage(), result1);
				}

				case 3 -> {
					FailureDispatcher dispatcher2 = this.dispatcher;
					Result.Error result2 = action.failure;

					dispatcher2.dispatchUnavailable(result2.getMessage(), result2);
				}

				case 4 -> {
					FailureDispatcher dispatcher3 = this.dispatcher;
					Result.Error result3 = action.failure;

					dispatcher3.dispatchTimeout(result3.getMessage(), result3);
				}

			}
			// Success is returned for each non-null event, whatever its kind.
			outcome = new Result.Success<>(Unit.INSTANCE);
		}
		else {
			// A null event is reported as the shared Missing error rather than thrown.
			outcome = Result.Error.Missing.INSTANCE;
		}
		return outcome;
	}


	public ActionHandler(FailureDispatcher dispatcher, MainThreadHost host) {
		super(host);
		this.dispatcher = dispatcher;
	}
}
