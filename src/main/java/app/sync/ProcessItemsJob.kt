/*
 * Runs LoadCalendarModelsJob inside coroutineScope, passing it this collector. It returns only
 * after every child coroutine launched in that scope has finished.
 */
package app.sync

import app.misc.TypedDelegate
import au.com.dortelio.domain.model.CalendarModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Boolean>.ProcessItemsJob(
    models: List<CalendarModel>,
    count: Int,
    callback: TypedDelegate
) {
    coroutineScope {
        LoadCalendarModelsJob(models, this@ProcessItemsJob, count, callback)(this)
    }
}
