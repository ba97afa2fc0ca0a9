/*
 * Forwards the ApiError to emitResult together with signInState.
 */
package app.publicmode

import app.error.ApiError
import au.com.dortelio.ui.publicmode.VisitorSignInViewModel

suspend fun VisitorSignInViewModel.signInVisitor(item: ApiError) {
    emitResult(signInState, item)
}
