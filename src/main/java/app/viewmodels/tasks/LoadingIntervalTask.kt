package app.viewmodels.tasks

import kotlinx.coroutines.delay

// Repeats the action after each wait for as long as the view model reports ready.
class LoadingIntervalTask(private val viewModel: LoadingViewModel, private val delayMillis: Long, private val action: () -> Unit) {
    suspend fun run() {
        // A ready state that turns false during the wait still lets the action run once.
        while (viewModel.isReady.value!!) {
            delay(delayMillis)
            action()
        }
    }
}
