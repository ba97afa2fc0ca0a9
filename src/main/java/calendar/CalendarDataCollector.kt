/*
 * Forwards each ApiError to handleResult on the loadingState flow, which CalendarFragment observes
 * for event lists.
 */
package calendar

import app.error.ApiError
import au.com.dortelio.ui.calendar.CalendarViewModel

class CalendarDataCollector(private val mViewModel: CalendarViewModel) : suspend (ApiError) -> Unit {
    override suspend fun invoke(data: ApiError) {
        mViewModel.handleResult(
            stateFlow = mViewModel.loadingState,
            error = data
        )
    }
}
