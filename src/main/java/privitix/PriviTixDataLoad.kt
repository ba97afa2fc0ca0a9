package privitix

import app.error.ApiResult
import au.com.dortelio.ui.privitix.PriviTixViewModel

/**
 * Passes a loaded result on to the view model's UI state.
 */
class PriviTixDataLoad(
    private val viewModel: PriviTixViewModel
) {
    suspend fun run(request: ApiResult) {
        // Targets mutableUiState, whereas PriviTixFlowLoad targets mutableSelection.
        viewModel.emitResult(viewModel.mutableUiState, request)
    }
}
