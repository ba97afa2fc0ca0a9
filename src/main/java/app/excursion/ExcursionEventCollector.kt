package app.excursion

import app.error.ApiError
import au.com.dortelio.ui.excursion.ExcursionViewModel

// Passes each signature upload result on to the view model's signature state
class ExcursionEventCollector(private val viewModel: ExcursionViewModel) :
    suspend (ApiError) -> Unit {

    /**
     * Upload results go to events (mutableEvents), kept apart from excursion loading results.
     */
    override suspend fun invoke(value: ApiError) {
        viewModel.handleResult(viewModel.mutableEvents, value)
    }
}
