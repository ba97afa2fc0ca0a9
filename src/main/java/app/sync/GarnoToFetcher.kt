/*
 * Fetches GarnoTo records for a centre, user and date range and maps them to domain models. The
 * collector receives a DefaultApiError first, then either the failure's code and message or an
 * ApiPayloadError with the mapped list.
 */
package app.sync

import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.remote.StringCallStepSeven
import app.ui.click.toGarnoToModel
import au.com.dortelio.domain.model.GarnoToModel
import au.com.dortelio.entity.GarnoToEntity
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun GarnoToFetcher(
    collector: FlowCollector<ApiError?>,
    repository: ReportRepository, centreId: String, userId: String,
    startDate: String, finishDate: String
) {
    collector.emit(DefaultApiError())

    val handler = repository.api.api
    val result = handler.runSafely { handler.StringCallStepSeven(centreId, userId, startDate, finishDate) }
    if (result !is ApiPayloadError) {
        collector.emit(ApiMessageError((result as ApiError).code, result.message))
        return
    }
    // A null payload emits ApiPayloadError(null) rather than an empty list.
    val result1 = (result.payload as MutableList<GarnoToEntity>?)?.map {
        it.toGarnoToModel()
    }

    collector.emit(ApiPayloadError(result1))
}
