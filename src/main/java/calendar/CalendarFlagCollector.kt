/*
 * Re-emits each Boolean into the view model's mutableEvents flow, suspending as emit does.
 */
package calendar

import au.com.dortelio.ui.calendar.CalendarViewModel

class CalendarFlagCollector(private val mViewModel: CalendarViewModel) : suspend (Boolean) -> Unit {
    override suspend fun invoke(data: Boolean) {
        mViewModel.mutableEvents.emit(data)
    }
}
