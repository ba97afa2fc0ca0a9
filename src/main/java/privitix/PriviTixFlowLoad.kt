package privitix

import app.error.ApiResult
import au.com.dortelio.ui.privitix.PriviTixViewModel

/**
 * Passes a loaded result (the child tags) on to the view model's tag state.
 */
class PriviTixFlowLoad(
    private val viewModel: PriviTixViewModel
) {
    suspend fun run(request: ApiResult) {
        // Targets the tag state (the selection of child tags), whereas PriviTixDataLoad targets
        // mutableUiState.
        viewModel.emitResult(viewModel.mutableTagState, request)
    }
}
