/*
 * Implements AdFetcher by posting to the view model's survey data instead of fetching anything.
 * Each page request becomes a SurveyData post that reaches every observing panel.
 */
package ad.request;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * Puts survey pages in front of the panel through the view model's survey data.
 */
public final class SurveyLoader implements AdFetcher {
    public final AdsViewModel viewModel;

    public SurveyLoader(AdsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /** A new round of surveys: the survey shown so far is dropped. */
    @Override
    public final Result<Unit> fetchAll() {
        this.viewModel.surveyData.post(null);
        return new Result.Success<>(Unit.INSTANCE);
    }

    @Override
    public final Result<Unit> fetchById(String id) {
        return submit(new SurveyPageRequest(id));
    }

    /**
     * Posts the ids in order and stops at the first Error; ids already posted stay posted. Every
     * element must be a String, or the cast throws.
     */
    @Override
    public final Result fetchBatch(ArrayList ids) {
        for (Object id : ids) {
            Result<Unit> result = fetchById((String) id);
            if (result instanceof Result.Error) {
                return result;
            }
        }
        return new Result.Success<>(Unit.INSTANCE);
    }

    @Override
    public final Result<Unit> submit(SurveyPageRequest request) {
        // A null url posts nothing, so the survey shown so far stays in place.
        if (request.url == null) {
            return Result.Error.Missing.INSTANCE;
        }
        this.viewModel.surveyData.post(new SurveyData(request.url));
        return new Result.Success<>(Unit.INSTANCE);
    }
}
