package app.sync

import app.remote.quadStringSyncContinuation
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.ui.click.EntityMapper
import au.com.dortelio.entity.InjuryEntity
import kotlinx.coroutines.flow.flow

/**
 * The centre's incident reports with the given status, as injury models after the loading state.
 */
fun ActivityHost.fetchInjuries(
    centreId: String,
    token: String,
    userId: String,
    status: String
) = flow {
    // Emits a placeholder state before the request.
    emit(DefaultApiError())

    val handler = apiClient.handler
    // The path takes centre, user, token and status in this order.
    val result = handler.runSafely { handler.quadStringSyncContinuation(centreId, userId, token, status) }

    // Each payload item becomes an injury; a null payload emits null.
    when (result) {
        is ApiPayloadError -> emit(ApiPayloadError((result.payload as List<*>?)?.map { EntityMapper.mapToInjury(it as InjuryEntity) }))
        else -> emit(ApiMessageError(result.code, result.message))
    }
}
