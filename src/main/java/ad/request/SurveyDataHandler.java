/*
 * Returns the repository's loaded data wrapped in Success and ignores its argument; it produces no
 * error result of its own.
 */
package ad.request;

import app.core.AbstractRequest;

public final class SurveyDataHandler extends AbstractRequest {
	public final SurveyRepository repository;

	public final Result load(Object obj) {
		return new Result.Success<>(this.repository.load());
	}

	public SurveyDataHandler(SurveyRepository repository) {
		this.repository = repository;
	}
}
