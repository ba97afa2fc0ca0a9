/*
 * Emits a DefaultApiError, submits through quadStringSubmit inside runSafely, and emits either the
 * payload list mapped to user models or a message error with the response code and message.
 */
package app.sync

import app.remote.quadStringSubmit
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.ui.click.EntityMapper
import au.com.dortelio.entity.UserEntity
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun LoadUsersCoroutine(
    collector: FlowCollector<ApiError>,
    repository: RosterRepository2,
    first: String,
    second: String,
    third: String,
    fourth: String
) {
    collector.emit(DefaultApiError())
    val client = repository.api; val api = client.api
    // As in LoadInfoCoroutine, fourth is passed in second place, ahead of second and third.
    val response: ApiError = api.runSafely { api.quadStringSubmit(first, fourth, second, third) }
    if (response is ApiPayloadError) {
        collector.emit(ApiPayloadError((response.payload as List<*>?)?.map { EntityMapper.mapUser(it as UserEntity) }))
    } else collector.emit(ApiMessageError(response.code, response.message))
}
