/*
 * Fetches the QIP for a centre and user through fetchQip. The flow emits a DefaultApiError first,
 * then either the response's code and message, or a payload with the mapped model.
 */
package app.sync

import app.remote.fetchQip
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.ui.click.toQip
import au.com.dortelio.entity.QipEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun getQip(
    repository: ReportRepository3,
    centreId: String?,
    userId: String,
    token: String?
): Flow<ApiError> = flow {
    emit(DefaultApiError())
    val api = repository.api.api
    // Null centre id or token is sent as an empty string.
    val response = api.runSafely { api.fetchQip(centreId.orEmpty(), userId, token.orEmpty()) }
    if (response !is ApiPayloadError) {
        emit(ApiMessageError(response.code, response.message))
        return@flow
    }
    // Null data gives a null payload.
    val entity = response.data as QipEntity?
    emit(ApiPayloadError(entity?.toQip()))
}
