/*
 * Forwards an ApiError to the view model, which emits it together with its current uiState.
 */
package app.curriculum

import app.error.ApiError
import au.com.dortelio.ui.curriculum.CurriculumViewModel

class CurriculumSyncSuspend(
    val viewModel: CurriculumViewModel
) : suspend (ApiError) -> Unit {

    override suspend fun invoke(error: ApiError) {
        viewModel.emitResult(viewModel.uiState, error)
    }
}
