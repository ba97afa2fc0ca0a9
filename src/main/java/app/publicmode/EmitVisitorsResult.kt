/*
 * Forwards a result to the view model's visitorsState through the shared emitState helper.
 */
package app.publicmode

import au.com.dortelio.ui.publicmode.PublicModeViewModel
import state.DataState
import app.ui.emitState

suspend fun PublicModeViewModel.emitVisitorsResult(result: DataState) {
    emitState(visitorsState, result)
}
