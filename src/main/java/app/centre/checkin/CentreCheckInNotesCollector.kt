/*
 * Routes results of the notes request into the view model's navigation signal via handleResult.
 */
package app.centre.checkin

import app.error.ApiError
import app.ui.handleResult
import au.com.dortelio.ui.centercheckin.CentreCheckInViewModel

suspend fun CentreCheckInViewModel.collectNotes(apiError: ApiError?) {
    handleResult(this, mutableNavigationSignal, apiError)
}

/** The notes request's onEach action: each result goes to [collectNotes]. */
class CentreCheckInNotesCollector(private val viewModel: CentreCheckInViewModel) : suspend (Any?) -> Unit {
    /**
     * Each emitted value is cast to ApiError?, so a value of another type throws
     * ClassCastException.
     */
    override suspend fun invoke(result: Any?) = viewModel.collectNotes(result as ApiError?)
}
