/*
 * Forwards the ApiError to emitResult together with signOutState.
 */
package app.publicmode

import app.error.ApiError
import au.com.dortelio.ui.publicmode.VisitorSignOutViewModel

suspend fun VisitorSignOutViewModel.signOutVisitor(item: ApiError) {
    emitResult(signOutState, item)
}
