package app.viewmodels.tasks

import ads.AdsEntity

/**
 * Stores the given ads with one insertAll call on the DAO.
 */
class AdsInsertAllTask(private val viewModel: AdsViewModel, private val ads: ArrayList<AdsEntity>) {
    suspend fun run() {
        viewModel.dataSource.dao.insertAll(ads)
    }
}
