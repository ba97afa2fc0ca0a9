/*
 * Posts an ApiError to the view model's centreState as the result of a load.
 */
package app.publicmode

import au.com.dortelio.ui.publicmode.PublicModeHomeViewModel
import app.error.ApiError
import app.ui.postResult

internal suspend fun PublicModeHomeViewModel.publicModeLoadCoroutine(it: ApiError) {
    postResult(centreState, it)
}
