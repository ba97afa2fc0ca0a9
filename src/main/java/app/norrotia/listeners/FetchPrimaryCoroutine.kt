package app.norrotia.listeners

import app.error.ApiError
import au.com.dortelio.ui.norrotia.CasualViewModel

/**
 * Passes apiError to the view model's handleResult, paired with its successState.
 */
suspend fun fetchPrimaryCoroutine(model: CasualViewModel, apiError: ApiError) {
    model.handleResult(model.successState, apiError)
}
