/*
 * Loads one SMS group for a centre and program as a flow: a loading state, then the mapped group
 * or the failure's code and message.
 */
package app.sync

import au.com.dortelio.entity.SmsGroupEntity

import app.remote.tripleStringPublishCall
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.ui.click.EntityMapper
import kotlinx.coroutines.flow.flow

suspend fun CommentRepository.fetchSmsGroup(
    token: String,
    centreId: String,
    programId: String
) = flow {
    emit(DefaultApiError())

    val handler = apiClient.handler
    // Arguments go centre, program, token; a null payload yields a null group, not an error.
    val result = handler.runSafely { tripleStringPublishCall(handler, centreId, programId, token) }

    when (result) {
        is ApiPayloadError -> emit(ApiPayloadError((result.payload as SmsGroupEntity?)?.let { EntityMapper.mapToSmsGroup(it) }))
        else -> emit(ApiMessageError(result.code, result.message))
    }
}
