/*
 * Hands the ads list to insertAll on the DAO of the survey list view model's repository.
 */
package app.viewmodels.tasks

import ads.AdsEntity

class AdsInsertAllTask(private val viewModel: SurveyListViewModel, private val ads: ArrayList<AdsEntity>) {
    suspend fun run() {
        viewModel.repository.dao.insertAll(ads)
    }
}
