package surveys;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * The survey table's data: its DAO and the flow of all stored surveys.
 */
public final class SurveysDataSource {
    public final OfferClearer dao;
    public final Flow<List<SurveyEntity>> result;

    public SurveysDataSource(OfferClearer surveyDao) {
        this.dao = surveyDao;
        this.result = surveyDao.getAll();
    }
}
