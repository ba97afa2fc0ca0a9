package app.sync

import app.remote.quadStringSyncContinuation
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.ui.click.EntityMapper
import kotlinx.coroutines.flow.flow

suspend fun ActivityHost.fetchInjuries(
    centreId: String,
    token: String,
    startDate: String,
    endDate: String
) = flow {
    // Emits a placeholder state before the request.
    emit(DefaultApiError())

    val handler = apiClient.handler
    // Arguments are passed positionally, so centreId, token, startDate, endDate must keep this
    // order.
    val result = handler.runSafely { handler.quadStringSyncContinuation(centreId, startDate, token, endDate) }

    // Each payload item becomes an injury; a null payload emits null.
    when (result) {
        is ApiPayloadError -> emit(ApiPayloadError((result.payload as List<*>?)?.map { EntityMapper.mapToInjury(it) }))
        else -> emit(ApiMessageError(result.code, result.message))
    }
}
