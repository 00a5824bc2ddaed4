package app.viewmodels.tasks

/**
 * Removes every stored ad through the view model's data source DAO.
 */
class AdsDeleteAllTask(private val viewModel: AdsViewModel) {
    suspend fun run() {
        viewModel.dataSource.dao.deleteAll()
    }
}
