/*
 * Loads diary entries for a centre, diary id and date. It emits DefaultApiError before the request
 * and then either a mapped diary model or an ApiMessageError with the response's code and message.
 */
package app.sync

import app.ui.click.EntityMapper

import app.remote.callGetChildExcursion
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import au.com.dortelio.entity.DiaryEntity
import kotlinx.coroutines.flow.FlowCollector

class DiaryLoad(
    private val repo: CommentRepository,
    private val token: String,
    private val centreId: String,
    private val diaryId: String,
    private val date: String
) {
    suspend fun run(scope: FlowCollector<ApiError>) {
        scope.emit(DefaultApiError())
        val target = repo.api.api
        val response = target.runSafely { target.callGetChildExcursion(centreId, diaryId, date, token) }

        when (response) {
            is ApiPayloadError -> {
                val diaries = response.payload as List<DiaryEntity>?
                val mapped = if (diaries.isNullOrEmpty()) {
                    null
                } else {
                    EntityMapper.toDiaryModel(diaries[0])
                }
                scope.emit(ApiPayloadError(mapped))
            }
            else -> scope.emit(ApiMessageError(response.code, response.message))
        }
    }
}
