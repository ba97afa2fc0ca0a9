/*
 * Fetches the latest diary entries for a child and marks those already present in a
 * caller-supplied list before mapping them to models. It emits a DefaultApiError first, then
 * either the mapped list or an ApiMessageError carrying the server's code and message.
 */
package app.sync

import app.remote.quadStringQueryCall
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.ui.click.EntityMapper
import au.com.dortelio.domain.model.DiaryModel
import au.com.dortelio.entity.DiaryEntity
import kotlinx.coroutines.flow.FlowCollector

class DiaryFetchCoroutine(
    private val repository: CommentRepository, private val centreId: String,
    private val childId: String, private val staffId: String, private val diaries: ArrayList<DiaryModel>?
) {
    suspend operator fun invoke(channel: FlowCollector<Any>) {
        channel.emit(DefaultApiError())
        val apiError = repository.api.api.runSafely {
            quadStringQueryCall(repository.api.api, centreId, childId, staffId, "latest")
        }
        when (apiError) {
            is ApiPayloadError -> {
                // A null payload becomes an empty list, so the success path always emits a list,
                // possibly an empty one.
                val diaryEntities = apiError.payload as List<DiaryEntity>? ?: arrayListOf()
                // With a null diaries list no entry is marked checked.
                diaries?.let {
                    diaryEntities.forEach { diary ->
                        run jumpOut@{
                            it.forEach { diaryModel ->
                                if (diary.id == diaryModel.id) {
                                    diary.isChecked = true
                                    return@jumpOut
                                }
                            }
                        }
                    }
                }
                channel.emit(ApiPayloadError(diaryEntities.map { diary -> EntityMapper.mapDiary(diary) }
                    .toMutableList()))
            }
            else -> channel.emit(ApiMessageError(apiError.code, apiError.message))
        }
    }
}
