package ad.request;

public final class SurveyDataHandler extends com.android.billingclient.api.a_2 {
	public final SurveyRepository repository;

	/**
	 * Ignores its argument and always succeeds with whatever load returns.
	 */
	public final Result l(Object obj) {
		return new Result.Success<>(this.repository.load());
	}

	public SurveyDataHandler(SurveyRepository repository) {
		this.repository = repository;
	}
}
