/*
 * Fetches daily diaries for an email, sleep value and token. It emits a loading state, then either
 * a message error from the failed response or a list of diary models mapped from the returned
 * entities.
 */
package app.sync

import app.remote.fetchDailyDiaries
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.ApiResource
import app.error.DefaultApiError
import app.ui.click.EntityMapper
import au.com.dortelio.entity.DiaryEntity
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ApiResource>.fetchDiaryContinuation(
    api: NappyRepository,
    email: String,
    token: String,
    sleep: String
) {
    emit(DefaultApiError())
    val service = api.api.service
    val response = service.runSafely { service.fetchDailyDiaries(email, sleep, token) }
    if (response !is ApiPayloadError) {
        emit(ApiMessageError(response.code, response.message))
        return
    }
    // A null body stays null rather than becoming an empty list.
    @Suppress("UNCHECKED_CAST")
    val list = (response.data as List<DiaryEntity>?)?.map { item ->
        EntityMapper.toDiaryModel(item)
    }
    emit(ApiPayloadError(list))
}
