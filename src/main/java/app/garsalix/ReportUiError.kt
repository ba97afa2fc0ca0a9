/*
 * Passes an API error to emitState together with the view model's mutableUiState.
 */
package app.garsalix

import app.error.ApiError
import au.com.dortelio.ui.garsalix.GarsaLixViewModel

internal suspend fun GarsaLixViewModel.reportUiError(error: ApiError) {
    emitState(mutableUiState, error)
}
