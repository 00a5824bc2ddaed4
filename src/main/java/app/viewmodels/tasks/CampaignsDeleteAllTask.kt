/*
 * Runs deleteAll on the DAO of the offers view model's repository, suspending until it finishes.
 */
package app.viewmodels.tasks

class CampaignsDeleteAllTask(private val viewModel: OffersViewModel) {
    suspend fun run() {
        viewModel.repository.dao.deleteAll()
    }
}
