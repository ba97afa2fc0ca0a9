/*
 * Forwards an ApiError to the view model's events stream through postResult.
 */
package app.main.events

import app.error.ApiError
import app.ui.postResult
import au.com.dortelio.ui.main.MainModelView

suspend fun MainModelView.handleEvent(error: ApiError) {
    postResult(events, error)
}
