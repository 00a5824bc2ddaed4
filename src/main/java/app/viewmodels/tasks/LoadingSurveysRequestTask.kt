package app.viewmodels.tasks

import network.ApiClient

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
            // A missing body stores null surveys, and the merge still runs.
            val response = surveys.body()
            // Skipped when groupedResponse holds no value.
            viewModel.groupedResponse.value?.surveys = response
            viewModel.mergeResponses()
        } catch (exception: Exception) {

            viewModel.errorMessage.postValue("Error connecting to server. \n Please check your internet connection.")

            println("Zentrix Exception surveys -$exception")
        }
    }
}
