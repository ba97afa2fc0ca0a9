/*
 * Runs a ProcessItemsJob over the given events and month with the view model's preferencesSource
 * inside a Boolean flow, and passes each value to CalendarFlagCollector.
 */
package calendar

import app.sync.ProcessItemsJob
import au.com.dortelio.domain.model.CalendarModel
import au.com.dortelio.ui.calendar.CalendarViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

class EventsLoader(
    private val mViewModel: CalendarViewModel,
    private val mEvents: List<CalendarModel>,
    private val mMonth: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Collects in the caller's coroutine, so invoke suspends until the flow completes; each call
     * builds a new job.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val source = mViewModel.preferencesSource
        flow<Boolean> { ProcessItemsJob(mEvents, mMonth, source) }
            .onEach(CalendarFlagCollector(mViewModel))
            .collect()
    }
}
