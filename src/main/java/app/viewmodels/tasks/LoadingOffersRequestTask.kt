package app.viewmodels.tasks

import network.ApiClient

class LoadingOffersRequestTask(private val viewModel: LoadingViewModel) {
    suspend fun run() {
        try {
            val api = ApiClient.create()
            val offers = api.offers(
                viewModel.repository.apiKey,
                viewModel.repository.userId,
                viewModel.repository.token,
                viewModel.repository.locale,
                viewModel.repository.country,
                viewModel.repository.platform
            )
            // A missing body stores null offers, and the merge still runs.
            val response = offers.body()
            // Skipped when groupedResponse holds no value.
            viewModel.groupedResponse.value?.offers = response
            viewModel.mergeResponses()
        } catch (exception: Exception) {
            viewModel.errorMessage.postValue("Error connecting to server. \n Please check your internet connection.")

            println("Zentrix Exception offers - $exception")
        }
    }
}
