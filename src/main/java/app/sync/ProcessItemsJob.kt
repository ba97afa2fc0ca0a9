package app.sync

import app.calendar.CalendarCallback
import app.error.ApiError
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ApiError>.ProcessItemsJob(
    models: List<CalendarModel>,
    count: Int,
    callback: CalendarCallback
) {
    // coroutineScope returns only after every coroutine started inside it finishes.
    coroutineScope {
        LoadCalendarModelsJob(models, this@ProcessItemsJob, count, callback)
    }
}
