/*
 * Forwards a result to the view model's imageState through the shared emitState helper.
 */
package app.publicmode

import au.com.dortelio.ui.publicmode.PublicModeHomeViewModel
import state.DataState
import app.ui.emitState

suspend fun PublicModeHomeViewModel.emitImageResult(result: DataState) {
    emitState(imageState, result)
}
