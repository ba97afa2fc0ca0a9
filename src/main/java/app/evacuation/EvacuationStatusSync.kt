package app.evacuation

import au.com.dortelio.ui.evacuation.EvacuationViewModel
import app.error.ApiError
import app.ui.handleError

class EvacuationStatusSync(
    private val viewModel: EvacuationViewModel,
) {

    // Passes the submit result on to the view model's events
    suspend fun sync(input: ApiError) {
        // Errors here go to mutableEvents, whereas EvacuationDataSync sends them to mutableUiState.
        viewModel.handleError(viewModel.mutableEvents, input)
    }
}
