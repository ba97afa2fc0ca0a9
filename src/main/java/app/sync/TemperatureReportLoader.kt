/*
 * Fetches temperature reports for a centre and user, sorts them, converts them to
 * TemperatureReportModel through EntityMapper.convertList and emits the list, or the call's error
 * code and message.
 */
package app.sync

import app.remote.tripleStringRequestB

import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.ui.click.EntityMapper
import au.com.dortelio.domain.model.TemperatureReportModel
import au.com.dortelio.entity.TemperatureReportEntity
import kotlinx.coroutines.flow.FlowCollector

class TemperatureReportLoader(
    private val repository: RosterRepository,
    private val centreId: String,
    private val userId: String,
    private val token: String
) {

    suspend fun load(collector: FlowCollector<ApiError>) {
        collector.emit(DefaultApiError())

        when (val result = repository.api.let { h -> h.runSafely { tripleStringRequestB(h, centreId, userId, token) } }) {
            is ApiPayloadError -> {
                // sortedBy is stable, so the second sort decides the order and dates only break
                // ties between equal names: (B,d2),(A,d3),(B,d1) becomes (A,d3),(B,d1),(B,d2).
                val raw = (result.payload as List<TemperatureReportEntity>?)
                    ?.sortedBy { it.attendanceDate }
                    ?.sortedBy { it.name }

                // A null payload leaves raw null, and that null is passed to convertList as is.
                var data: List<TemperatureReportModel> = EntityMapper.convertList<TemperatureReportModel>(
                    raw,
                    TemperatureReportModel::class.java
                )

                collector.emit(ApiPayloadError(data))
            }

            else -> collector.emit(ApiMessageError(result.code, result.message))
        }
    }
}
