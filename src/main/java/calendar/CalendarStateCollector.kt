/*
 * Forwards each ApiError to handleResult on the selection flow, which CalendarFragment observes
 * for the PDF address string.
 */
package calendar

import app.error.ApiError
import au.com.dortelio.ui.calendar.CalendarViewModel

class CalendarStateCollector(private val mViewModel: CalendarViewModel) : suspend (ApiError) -> Unit {
    override suspend fun invoke(data: ApiError) {
        mViewModel.handleResult(
            stateFlow = mViewModel.selection,
            error = data
        )
    }
}
