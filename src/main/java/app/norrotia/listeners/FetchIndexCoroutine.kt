package app.norrotia.listeners

import app.error.ApiError
import au.com.dortelio.ui.norrotia.CasualViewModel

/**
 * Passes apiError to the view model's handleResult, paired with its errorState.
 */
suspend fun fetchIndexCoroutine(model: CasualViewModel, apiError: ApiError) {
    model.handleResult(model.errorState, apiError)
}
