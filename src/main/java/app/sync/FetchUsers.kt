package app.sync

import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.remote.TripleStringSubmit
import app.ui.click.EntityMapper
import kotlinx.coroutines.flow.flow

suspend fun ActivityHost.fetchUsers(
    token: String,
    centreId: String,
    role: String
) = flow {
    emit(DefaultApiError())

    val handler = apiClient.handler
    val callRosterUsers = TripleStringSubmit(
        handler,
        token,
        centreId,
        role,
        null
    )

    // Arguments are positional: token, centreId, role.
    val result = handler.safeApiCall(callRosterUsers)

    // Each payload item becomes a user; other results keep the server code and message.
    when (result) {
        is ApiPayloadError -> emit(ApiPayloadError(result.payload?.map { EntityMapper.mapToUser(it) }))
        else -> emit(ApiMessageError(result.code, result.message))
    }
}
