package app.excursion

import app.error.ApiError
import au.com.dortelio.ui.excursion.ExcursionViewModel

// Passes each result on to the view model's excursion state
class ExcursionStateCollector(private val viewModel: ExcursionViewModel) :
    suspend (ApiError) -> Unit {

    /**
     * Loading results go to the ui state (mutableUiState), kept apart from signature upload results.
     */
    override suspend fun invoke(value: ApiError) {
        viewModel.handleResult(viewModel.mutableUiState, value)
    }
}
