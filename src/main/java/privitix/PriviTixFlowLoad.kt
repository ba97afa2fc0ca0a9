package privitix

import app.error.ApiResult

/**
 * Passes a loaded result on to the view model's selection state.
 */
class PriviTixFlowLoad(
    private val viewModel: PriviTixViewModel
) {
    suspend fun run(request: ApiResult) {
        // Targets mutableSelection, whereas PriviTixDataLoad targets mutableUiState.
        viewModel.emitResult(viewModel.mutableSelection, request)
    }
}
