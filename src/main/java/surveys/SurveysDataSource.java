/*
 * getAll is called once, in the constructor, and every collector of result shares that one flow
 * object.
 */
package surveys;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * The survey table's data: its DAO and the flow of all stored surveys.
 */
public final class SurveysDataSource {
    public final SurveyDao dao;
    public final Flow<List<SurveyEntity>> result;

    public SurveysDataSource(SurveyDao surveyDao) {
        this.dao = surveyDao;
        this.result = surveyDao.getAll();
    }
}
