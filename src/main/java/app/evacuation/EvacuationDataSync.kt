package app.evacuation

import au.com.dortelio.ui.evacuation.EvacuationViewModel
import app.error.ApiError
import app.ui.handleError

class EvacuationDataSync(
    private val viewModel: EvacuationViewModel,
) {

    // Passes the loaded result on to the view model's UI state
    suspend fun sync(input: ApiError) {
        // Errors here go to _uiState, whereas EvacuationStatusSync sends them to _events.
        viewModel.handleError(viewModel._uiState, input)
    }
}
