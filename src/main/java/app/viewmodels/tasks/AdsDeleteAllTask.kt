/*
 * Runs deleteAll on the DAO of the survey list view model's repository, suspending until it
 * finishes.
 */
package app.viewmodels.tasks

class AdsDeleteAllTask(private val viewModel: SurveyListViewModel) {
    suspend fun run() {
        viewModel.repository.dao.deleteAll()
    }
}
