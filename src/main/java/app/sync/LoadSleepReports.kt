/*
 * Each call emits exactly two values to the collector: DefaultApiError first, then either an
 * ApiMessageError with the failed result's code and message, or an ApiPayloadError wrapping the
 * converted list. The remote call runs inside runSafely on the repository's api, so a failure
 * comes back as a non-payload result instead of being thrown.
 */
package app.sync

import app.remote.fourStringCall
import app.bridge.MultiTargetHandler
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import comparators.ComparatorFactory
import app.ui.click.EntityMapper
import au.com.dortelio.domain.model.SleepReportModel
import kotlinx.coroutines.flow.FlowCollector

// Emits a loading state, runs the sleep report call, then emits either the error
// or the sorted payload converted to SleepReportModel items.
class LoadSleepReports(
    private val repository: AttendanceRepository,
    private val centreId: String,
    private val staffId: String,
    private val token: String,
    private val rosterName: String
) {
    suspend fun load(collector: FlowCollector<ApiError>) {
        collector.emit(DefaultApiError())
        val result = repository.api.let {
            it.runSafely { fourStringCall(it, centreId, staffId, token, rosterName) }
        }
        if (result !is ApiPayloadError) {
            collector.emit(ApiMessageError(result.code, result.message))
            return
        }
        // A null payload stays null through the sort and is handed to convertList as null.
        val sorted = (result.payload as List<Any?>?)?.sortedWith(ComparatorFactory(11))
        collector.emit(ApiPayloadError(EntityMapper.convertList<SleepReportModel>(sorted, SleepReportModel::class.java)))
    }
}
