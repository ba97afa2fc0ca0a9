package app.sync

import app.calendar.CalendarCallback
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Boolean>.ProcessItemsJob(
    models: List<CalendarModel>,
    count: Int,
    callback: CalendarCallback
) {
    // coroutineScope returns only after every coroutine started inside it finishes.
    coroutineScope {
        LoadCalendarModelsJob(models, this@ProcessItemsJob, count, callback)(this)
    }
}
