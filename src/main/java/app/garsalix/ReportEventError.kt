/*
 * Passes an API error to emitState together with the view model's mutableEvents.
 */
package app.garsalix

import app.error.ApiError
import au.com.dortelio.ui.garsalix.GarsaLixViewModel

internal suspend fun GarsaLixViewModel.reportEventError(error: ApiError) {
    emitState(mutableEvents, error)
}
