/*
 * Fetches a centre's newsletters on the IO dispatcher as a flow of ApiError states: a
 * DefaultApiError first, so collectors get a state before the request ends, then either the rows
 * as DiaryModel or a message error.
 */
package app.newsletter

import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.ChildcareApi
import app.error.DefaultApiError
import app.sync.AttendanceRepository
import app.ui.click.toDiaryModel
import au.com.dortelio.entity.DiaryEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** The centre's newsletters (newsletters/{centreId}/{uid}/{tkn}): a list of DiaryModel. */
fun AttendanceRepository.getNewsletters(centreId: String, userId: String, token: String): Flow<ApiError> = flow {
    emit(DefaultApiError())
    // A failure arrives as its code and message; a null payload stays null instead of being
    // mapped, and each DiaryEntity otherwise becomes one DiaryModel.
    when (val result = api.runSafely { (api.target as ChildcareApi).getNewsletters(centreId, userId, token) }) {
        is ApiPayloadError -> emit(ApiPayloadError((result.payload as List<DiaryEntity>?)?.map { it.toDiaryModel() }))
        else -> emit(ApiMessageError(result.code, result.message))
    }
}.flowOn(Dispatchers.IO)
