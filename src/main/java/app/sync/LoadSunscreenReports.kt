/*
 * Loads the sunscreen reports for a centre and user and emits them as a list of
 * SunscreenReportModel. The class is itself a suspend function over a FlowCollector, so invoke is
 * its entry point. It emits DefaultApiError and runs UpdateEntryJob inside runSafely. Failures are
 * passed on with the result's own code and message.
 */
package app.sync

import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.network.ApiVarietyHandler
import app.remote.UpdateEntryJob
import app.ui.click.EntityMapper
import au.com.dortelio.domain.model.SunscreenReportModel
import kotlinx.coroutines.flow.FlowCollector

internal class LoadSunscreenReports(
    private val repository: TimeSheetRepository,
    private val centreId: String,
    private val userId: String,
    private val token: String,
    continuation: Any?,
) : suspend (FlowCollector<ApiError>) -> Unit {

    override suspend fun invoke(scope: FlowCollector<ApiError>) {
        scope.emit(DefaultApiError())
        val service: ApiVarietyHandler = repository.service
        val apiHandler: ApiVarietyHandler = service
        val result = apiHandler.runSafely { UpdateEntryJob(apiHandler, centreId, userId, token).execute() }
        if (result !is ApiPayloadError) {
            scope.emit(ApiMessageError(result.code, result.message))
            return
        }
        // The cast allows null, and a null payload is handed to mapList as is.
        val mapped = EntityMapper.mapList<SunscreenReportModel>(result.payload as List<*>?, SunscreenReportModel::class.java)
        scope.emit(ApiPayloadError(mapped))
    }
}
