package app.norrotia.listeners

import app.error.ApiError
import au.com.dortelio.ui.norrotia.CasualViewModel

/**
 * Passes apiError to the view model's handleResult, paired with its messageState.
 */
suspend fun fetchTertiaryCoroutine(model: CasualViewModel, apiError: ApiError) {
    model.handleResult(model.messageState, apiError)
}
