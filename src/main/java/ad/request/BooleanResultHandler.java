package ad.request;

import kotlin.Unit;

public final class BooleanResultHandler extends com.android.billingclient.api.a_2 {

	public final SurveyFetcher gate;


	/**
	 * True runs fetchAll and false succeeds with Unit; null input or a null fetch result gives
	 * Missing.
	 */
	public final Result l(Object o) {
		Boolean on = (Boolean)o;

		Result result;
		if (on != null) {
			result = on ? gate.fetchAll() : new Result.Success<>(Unit.INSTANCE);
			if (result != null) {
				return result;
			}
		}
		result = Result.Failure.Missing.INSTANCE;
		return result;
	}

	public BooleanResultHandler(SurveyFetcher gate) {
		this.gate = gate;
	}
}
