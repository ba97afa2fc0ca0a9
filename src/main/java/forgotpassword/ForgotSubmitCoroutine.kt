package forgotpassword

import au.com.dortelio.ui.forgotpassword.ForgotViewModel
import app.model.RequestOptions

/**
 * Marks the screen as loading, requests the password reset for [email] and hands the result to the view model.
 */
suspend fun forgotSubmitCoroutine(model: ForgotViewModel, email: String) {
    val flow = model.mutableState
    // Loading is emitted before the request, so the screen shows progress while requestEmailLookup
    // runs.
    flow.emit(RequestOptions(true))
    val flow2 = model.mutableState
    val result = model.repository.requestEmailLookup(email)
    model.handleError(flow2, result)
}
