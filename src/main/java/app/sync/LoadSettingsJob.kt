package app.sync

import app.remote.tripleStringRequestC
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.ui.click.EntityMapper
import au.com.dortelio.entity.SettingEntity
import kotlinx.coroutines.flow.FlowCollector

// Emits a loading state, runs the settings call with (centre, staff, token) and
// emits either the error or the payload entities mapped to models.
class LoadSettingsJob(
    private val owner: ReportRepository,
    private val centreId: String,
    private val staffId: String,
    private val token: String
) {
    suspend fun load(collector: FlowCollector<ApiError>) {
        // The loading state is emitted before the call, so collectors always see it first.
        collector.emit(DefaultApiError())
        val result = owner.api.handler.let { it.runSafely { tripleStringRequestC(it, centreId, staffId, token) } }
        // Any result other than a payload becomes a message error with the same code and message.
        if (result !is ApiPayloadError) {
            collector.emit(ApiMessageError(result.code, result.message))
            return
        }
        // A null payload stays null here rather than becoming an empty list.
        val settings = (result.payload as List<SettingEntity>?)?.map { EntityMapper.toSettingModel(it) }
        collector.emit(ApiPayloadError(settings))
    }
}
