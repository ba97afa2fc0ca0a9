/*
 * Posts an ApiError to the sign-out view model's resultState as its result.
 */
package app.publicmode

import au.com.dortelio.ui.publicmode.VisitorSignOutViewModel
import app.error.ApiError
import app.ui.postResult

internal suspend fun VisitorSignOutViewModel.visitorSignOutCoroutine2(it: ApiError) {
    postResult(resultState, it)
}
