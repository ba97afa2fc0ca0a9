/*
 * Forwards the ApiError to emitResult together with resultState.
 */
package app.publicmode

import app.error.ApiError
import au.com.dortelio.ui.publicmode.VisitorSignInViewModel

suspend fun VisitorSignInViewModel.visitorSignInState(item: ApiError) {
    emitResult(resultState, item)
}
