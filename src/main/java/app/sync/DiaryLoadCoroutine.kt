/*
 * Fetches a child's diary for a date and emits a single result. The result is the parsed diary
 * models, an invalid-user message when the raw body fails the validity check, or the call's error
 * message. Nothing is emitted before the call.
 */
package app.sync

import app.remote.fetchByStringTriple
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.di.StringResources
import app.dortelio.helper.AppUtils
import app.ui.click.EntityMapper
import au.com.dortelio.entity.DiaryEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody

fun AttendanceRepository.diaryLoad(token: String, childId: String, date: String) = flow {
    val result = api.runSafely {
        api.fetchByStringTriple(childId, date, token)
    }

    if (result is ApiPayloadError) {
        val raw = (result.data as ResponseBody?)?.string()
        if (AppUtils.isValidResponse(raw)) {
            val list = try {
                Gson().fromJson<List<DiaryEntity>?>(raw, object : TypeToken<List<DiaryEntity?>?>() {}.type)?.map { diary ->
                    EntityMapper.toDiaryModel(diary)
                }
            } catch (e: Exception) {
                // Malformed JSON gives an empty list, but a null parse result passes through as a
                // null list.
                ArrayList()
            }
            emit(ApiPayloadError(list))
        } else emit(ApiMessageError(2, null, StringResources.invalid_user))
    } else {
        emit(ApiMessageError(1, result.message, null))
    }
}
