/*
 * Posts a batch of daily-info entries under a "dailyInfo" key and emits a loading value, then a
 * numeric outcome or an error.
 */
package app.sync

import app.remote.JsonBatchCommitter
import au.com.dortelio.entity.BaseEntity
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import com.google.gson.JsonArray
import com.google.gson.JsonObject

internal suspend fun ApiState.recordDailyInfo(
    repo: AttendanceRepository,
    dailyInfo: JsonArray,
    isMultiple: Boolean,
) {
    emit(DefaultApiError()) // Default loading state, service is loading
    val body = JsonObject()
    body.add("dailyInfo", dailyInfo)
    when (val result = repo.api.runSafely { JsonBatchCommitter(repo.api, body).commit() }) {
        is ApiPayloadError -> {
            if ((result.payload as BaseEntity?)?.result == "recorded") {
                // A "recorded" reply emits 2 when isMultiple and 1 otherwise; any other reply,
                // including a null payload, emits 0.
                emit(ApiPayloadError(if (isMultiple) 2 else 1))
            } else {
                emit(ApiPayloadError(0))
            }

        } //Api success / error state
        else -> emit(ApiMessageError(1, result.message, null)) //Api failed
    }
}
