/*
 * Emits a DefaultApiError before any request, then calls quadStringCallContinuation inside
 * runSafely and turns a payload response, or any other response, into the value emitted last.
 */
package app.sync

import app.remote.quadStringCallContinuation
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.ui.click.EntityMapper
import au.com.dortelio.entity.InfoEntity
import kotlinx.coroutines.flow.FlowCollector

// Loads info entries and emits them mapped to models
internal suspend fun LoadInfoCoroutine(
    collector: FlowCollector<ApiError>,
    repository: RosterRepository2,
    first: String,
    second: String,
    third: String,
    fourth: String
) {
    collector.emit(DefaultApiError())
    val client = repository.api; val api = client.api
    // The arguments are passed reordered: fourth goes in second place, ahead of second and third.
    val response: ApiError = api.runSafely { api.quadStringCallContinuation(first, fourth, second, third) }
    if (response is ApiPayloadError) {
        val infos = response.payload as List<InfoEntity>?
        collector.emit(ApiPayloadError(infos?.map { EntityMapper.mapInfo(it) }))
    } else {
        // Responses that carry no payload keep only their code and message.
        collector.emit(ApiMessageError(response.code, response.message))
    }
}
