/*
 * Fetches the time sheets of a user at a centre for one date by invoking FindWithFourKeys. The
 * flow emits a DefaultApiError first, then either the response's code and message, or a list of
 * mapped time sheets.
 */
package app.sync

import app.remote.FindWithFourKeys
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.ui.click.toTimeSheet
import au.com.dortelio.entity.TimeSheetEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun getTimeSheets(
    repository: RosterRepository,
    centreId: String?,
    userId: String?,
    token: String?,
    date: String?
): Flow<ApiError> = flow {
    emit(DefaultApiError())
    val target = repository.api
    // Null arguments become empty strings before the lookup is invoked.
    val response = target.runSafely { FindWithFourKeys(target, centreId.orEmpty(), userId.orEmpty(), token.orEmpty(), date.orEmpty())() }
    if (response !is ApiPayloadError) {
        emit(ApiMessageError(response.code, response.message))
        return@flow
    }
    @Suppress("UNCHECKED_CAST")
    val data = response.data as List<TimeSheetEntity>?
    emit(ApiPayloadError(data?.map { it.toTimeSheet() }?.sortedBy { it.reportDate }))
}
