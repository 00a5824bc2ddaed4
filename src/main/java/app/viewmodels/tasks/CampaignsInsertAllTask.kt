package app.viewmodels.tasks

import campaigns.CampaignEntity

/**
 * Stores the given campaigns with one insertAll call on the DAO.
 */
class CampaignsInsertAllTask(private val viewModel: CampaignsViewModel, private val campaigns: List<CampaignEntity>) {
    suspend fun run() {
        viewModel.dataSource.dao.insertAll(campaigns)
    }
}
