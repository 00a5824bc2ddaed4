package app.viewmodels.tasks

import surveys.SurveyEntity

/**
 * Stores the given surveys with one insertAll call on the DAO.
 */
class SurveysInsertAllTask(private val viewModel: SurveysViewModel, private val surveys: List<SurveyEntity>) {
    suspend fun run() {
        viewModel.dataSource.dao.insertAll(surveys)
    }
}
