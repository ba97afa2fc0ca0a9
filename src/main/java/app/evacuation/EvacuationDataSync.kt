package app.evacuation

import au.com.dortelio.ui.evacuation.EvacuationViewModel
import app.error.ApiError
import app.ui.handleError

class EvacuationDataSync(
    private val viewModel: EvacuationViewModel,
) {

    // Passes the loaded result on to the view model's UI state
    suspend fun sync(input: ApiError) {
        // Errors here go to mutableUiState, whereas EvacuationStatusSync sends them to mutableEvents.
        viewModel.handleError(viewModel.mutableUiState, input)
    }
}
