/*
 * Fetches the app config, stores it in the grouped response, picks the appearance profile for its
 * theme, starts a repeating score task and passes the config to handleResponse. A missing body
 * falls back to AppConfig(false). Each step runs only if the steps before it succeed, and any
 * exception posts the connection error.
 */
package app.viewmodels.tasks

import config.AppConfig
import common.OfferFilters
import kotlinx.coroutines.launch
import network.ApiClient

class LoadingConfigRequestTask(private val viewModel: LoadingViewModel) {
    suspend fun run() {
        try {
            val api = ApiClient.create()
            val config = api.config(
                viewModel.repository.apiKey,
                viewModel.repository.userId,
                viewModel.repository.token,
                viewModel.repository.locale,
                viewModel.repository.country,
                viewModel.repository.platform
            )
            val response = config.body() ?: AppConfig(false)

            viewModel.groupedResponse.value?.config = response

            // Throws when the config theme has no entry, and the catch then reports a connection
            // error.
            viewModel.profile.value = OfferFilters.APPEARANCES.getOrDefault(response.theme, null)!!

            // This is launched in the view model's scope, so run goes on without waiting for it.
            // The action repeats every 10 ms for as long as isReady stays true.
            viewModel.scope.launch {
                LoadingIntervalTask(viewModel, 10L, ScoreIncrementAction(viewModel)).run()
            }

            LoadingViewModel.handleResponse(viewModel, response)

        } catch (exception: Exception) {

            viewModel.errorMessage.postValue("Error connecting to server. \n Please check your internet connection.")

            println("Zentrix Exception config -${exception.toString()}")
        }
    }
}
