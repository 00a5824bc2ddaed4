/*
 * Fetches campaigns using the repository's API key, user, token, locale, country and platform,
 * then filters and flags them for the loading view model. Campaigns whose platform list contains
 * "ios" are dropped, and each remaining one gets hidden set by whether "android" is listed. The
 * list is then stored in the grouped response before mergeResponses runs. Any exception posts one
 * connection error message instead.
 */
package app.viewmodels.tasks

import campaigns.CampaignEntity
import network.ApiClient

class LoadingCampaignsRequestTask(private val viewModel: LoadingViewModel) {
    suspend fun run() {
        try {
            val api = ApiClient.create()
            val campaigns = api.campaigns(
                viewModel.repository.apiKey,
                viewModel.repository.userId,
                viewModel.repository.token,
                viewModel.repository.locale,
                viewModel.repository.country,
                viewModel.repository.platform
            )
            // A missing body counts as no campaigns, so an empty list is stored and merged.
            val response = campaigns.body() ?: arrayListOf()

            /* clean campaign response */

            val list = ArrayList<CampaignEntity>()

            for (c in response) {
                // Campaigns with null platforms never reach the list. Example: a campaign listing
                // android and ios is dropped, while one listing only web is kept.
                c.platforms?.let {
                    if (!it.contains("ios")) {
                        list.add(c)
                    }
                }
            }

            // campaigns not listed for android are marked hidden
            for (c in list) {
                c.platforms?.let {
                    // Example: a campaign listing only web gets hidden 1, and one listing android
                    // gets hidden 0.
                    c.hidden = if (it.contains("android")) {
                        0
                    } else {
                        1
                    }
                }
            }

            // If the grouped response holds no value, this assignment is skipped, but
            // mergeResponses still runs.
            viewModel.groupedResponse.value?.campaigns = list
            viewModel.mergeResponses()

        } catch (exception: Exception) {

            viewModel.errorMessage.postValue("Error connecting to server. \n Please check your internet connection.")

            println("Zentrix Exception campaigns -$exception")
        }
    }
}
