/*
 * Runs CalendarEventSync for each calendar model at the same time, waits for all of them, then
 * emits one Boolean comparing the result count with the model count.
 */
package app.sync

import app.misc.TypedDelegate
import au.com.dortelio.domain.model.CalendarModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.FlowCollector

class LoadCalendarModelsJob(
    private val calendarModels: List<CalendarModel>,
    private val emitter: FlowCollector<Boolean>,
    private val centreId: Int,
    private val dateRange: TypedDelegate,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // awaitAll rethrows the first failure, so in that case no Boolean is emitted; an empty
        // model list emits true.
        val results = calendarModels.map {
            scope.async { CalendarEventSync(it, centreId, dateRange)(this) }
        }.awaitAll()

        emitter.emit(results.size == calendarModels.size)
    }
}
