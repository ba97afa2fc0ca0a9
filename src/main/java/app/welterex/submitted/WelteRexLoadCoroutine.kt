/*
 * Passes the view model's mutableResults and the ApiError to collectWithError, forwarding the
 * caller's refresh flag as its named argument.
 */
package app.welterex.submitted

import app.error.ApiError
import app.ui.collectWithError
import au.com.dortelio.ui.reenrolments.list.SubmittedWelteRexViewModel

suspend fun WelteRexLoadCoroutine(
    model: SubmittedWelteRexViewModel, error: ApiError,
    refresh: Boolean
) {
    model.collectWithError(model.mutableResults, error, refresh = refresh)
}
