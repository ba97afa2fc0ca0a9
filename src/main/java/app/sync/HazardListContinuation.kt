package app.sync

import app.remote.tripleStringRequestA
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import au.com.dortelio.entity.HazardEntity
import kotlinx.coroutines.flow.FlowCollector
import app.ui.click.EntityMapper

internal suspend fun fetchHazards(
    repository: ReportRepository3,
    centreId: String,
    startDate: String,
    endDate: String,
    result: FlowCollector<Any?>,
) {
    // Emitted before the request starts, so collectors see it ahead of any result or error.
    result.emit(DefaultApiError())
    val response =
        repository.api.api.runSafely {
            tripleStringRequestA(repository.api.api, centreId, startDate, endDate)
        }
    when (response) {
        is ApiPayloadError -> {
            // A null payload emits a null list, not an empty one. The cast is unchecked, so
            // elements are only type-checked when mapped.
            val entityList = response.payload as List<HazardEntity>?
            result.emit(ApiPayloadError(entityList?.map(EntityMapper::toHazardModel)))
        }
        else -> result.emit(ApiMessageError(response.code, response.message))
    }
}
