/*
 * Fetches surveys with the repository's credentials and locale, stores them in the grouped
 * response and calls mergeResponses. Any failure, including an error status, posts a connection
 * error message.
 */
package app.viewmodels.tasks

import network.ApiClient
import retrofit2.HttpException

class LoadingSurveysRequestTask(private val viewModel: LoadingViewModel) {
    suspend fun run() {
        try {
            val api = ApiClient.create()
            val surveys = api.surveys(
                viewModel.repository.apiKey,
                viewModel.repository.userId,
                viewModel.repository.token,
                viewModel.repository.locale,
                viewModel.repository.country,
                viewModel.repository.platform
            )
            // An error answer has no body and is reported like a connection error.
            val response = surveys.body() ?: throw HttpException(surveys)
            // Skipped when the grouped response holds no value, yet mergeResponses still runs.
            viewModel.groupedResponse.value?.surveys = response
            viewModel.mergeResponses()
        } catch (exception: Exception) {

            // postValue lets the message be set from a background thread.
            viewModel.errorMessage.postValue("Error connecting to server. \n Please check your internet connection.")

            println("Zentrix Exception surveys -$exception")
        }
    }
}
