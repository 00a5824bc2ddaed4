/*
 * Runs deleteAll on the DAO of the campaign view model's repository, suspending until it finishes.
 */
package app.viewmodels.tasks

class SurveysDeleteAllTask(private val viewModel: CampaignViewModel) {
    suspend fun run() {
        viewModel.repository.dao.deleteAll()
    }
}
