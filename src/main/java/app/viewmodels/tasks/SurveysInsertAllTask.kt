/*
 * Hands the surveys list to insertAll on the DAO of the campaign view model's repository,
 * suspending until it finishes.
 */
package app.viewmodels.tasks

import surveys.SurveyEntity

class SurveysInsertAllTask(private val viewModel: CampaignViewModel, private val surveys: List<SurveyEntity>) {
    suspend fun run() {
        viewModel.repository.dao.insertAll(surveys)
    }
}
