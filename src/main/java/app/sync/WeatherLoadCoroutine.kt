package app.sync

import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.remote.StringPairCallContinuation
import app.ui.click.EntityMapper
import au.com.dortelio.entity.InfoEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * The weather (UV) information of the centre's location (centres/weather): the loading state, then
 * the first entry as an InfoModel (null when there is none), or the call's code and message.
 */
class WeatherLoadCoroutine(
    private val repository: ReportRepository3,
    private val centreId: String,
    private val location: String,
    continuation: Any?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(DefaultApiError())
        val handler = repository.api.api
        when (val result = handler.runSafely { StringPairCallContinuation(handler, centreId, location)() }) {
            is ApiPayloadError -> collector.emit(
                ApiPayloadError((result.payload as List<InfoEntity>?)?.firstOrNull()?.let { EntityMapper.toInfoModel(it) })
            )

            else -> collector.emit(ApiMessageError(result.code, result.message))
        }
    }
}
