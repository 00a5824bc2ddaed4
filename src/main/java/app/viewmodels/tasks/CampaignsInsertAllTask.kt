/*
 * Hands the campaigns list to insertAll on the DAO of the offers view model's repository,
 * suspending until it finishes.
 */
package app.viewmodels.tasks

import campaigns.CampaignEntity

class CampaignsInsertAllTask(private val viewModel: OffersViewModel, private val campaigns: List<CampaignEntity>) {
    suspend fun run() {
        viewModel.repository.dao.insertAll(campaigns)
    }
}
