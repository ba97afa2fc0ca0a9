/*
 * Fetches a centre's users with one role as a flow: a loading state, then the mapped user list or
 * the failure's code and message.
 */
package app.sync

import au.com.dortelio.entity.UserEntity

import app.remote.tripleStringSubmit
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.ui.click.EntityMapper
import kotlinx.coroutines.flow.flow
import retrofit2.Response

suspend fun ActivityHost.fetchUsers(
    token: String,
    centreId: String,
    role: String
) = flow {
    emit(DefaultApiError())

    val handler = apiClient.handler
    // Held as a suspend lambda so runSafely is given the call to run rather than its result;
    // arguments go centre, role, token.
    val callRosterUsers: suspend () -> Response<*> = { handler.tripleStringSubmit(centreId, role, token) }

    val result = handler.runSafely(callRosterUsers)

    when (result) {
        is ApiPayloadError -> emit(ApiPayloadError((result.payload as List<UserEntity>?)?.map { EntityMapper.mapToUser(it) }))
        else -> emit(ApiMessageError(result.code, result.message))
    }
}
