/*
 * Maps a Boolean flag to a Result: true returns the fetcher's fetchAll result, and false succeeds
 * with Unit without fetching.
 */
package ad.request;

import app.core.AbstractRequest;

import kotlin.Unit;

public final class BooleanResultHandler extends AbstractRequest {

	public final AdFetcher gate;


	public final Result resolveFlag(Object o) {
		Boolean on = (Boolean)o;

		Result result;
		if (on != null) {
			result = on ? gate.fetchAll() : new Result.Success<>(Unit.INSTANCE);
			if (result != null) {
				return result;
			}
		}
		// Reached for a null flag or a null fetch result; both become Missing.
		result = Result.Error.Missing.INSTANCE;
		return result;
	}

	public BooleanResultHandler(AdFetcher gate) {
		this.gate = gate;
	}
}
