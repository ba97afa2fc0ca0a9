package app.sync

import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.remote.QuadStringSyncContinuation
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
    val result = handler.safeApiCall(
        QuadStringSyncContinuation(
            handler,
            centreId,
            token,
            startDate,
            endDate,
            null
        )
    )

    // Each payload item becomes an injury; a null payload emits null.
    when (result) {
        is ApiPayloadError -> emit(ApiPayloadError(result.payload?.map { EntityMapper.mapToInjury(it) }))
        else -> emit(ApiMessageError(result.code, result.message))
    }
}
