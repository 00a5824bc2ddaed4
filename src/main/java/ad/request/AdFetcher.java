/*
 * Declares fetching everything, one item by id or a batch, plus submitting a survey page, each
 * returning a Result.
 */
package ad.request;

import java.util.ArrayList;

import kotlin.Unit;

public interface AdFetcher {
    Result<Unit> fetchAll();

    Result<Unit> fetchById(String id);

    Result fetchBatch(ArrayList ids);

    Result<Unit> submit(SurveyPageRequest request);
}
