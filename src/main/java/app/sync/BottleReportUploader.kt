/*
 * Uploads several bottle-feeding reports as one request, all sharing the same feeder id and bottle
 * time. run emits a DefaultApiError and wraps one JSON object per report in a "bottle" array. It
 * sends the array with ApplyPatch and, on a payload result, resets each report's input before
 * emitting success.
 */
package app.sync

import app.remote.ApplyPatch
import app.error.DefaultApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.ApiError
import au.com.dortelio.domain.model.ReportModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

/**
 * 奶瓶记录批量上传 —— 所有记录合并为一个请求。
 */
class BottleReportUploader(
    private val repository: RosterRepository,
    private val fedById: String,
    private val reports: ArrayList<ReportModel>,
    private val bottleTime: String
) {
    suspend fun run(scope: FlowCollector<ApiError>) {
        scope.emit(DefaultApiError())
        // An empty reports list still sends a request, with an empty array.
        val bottleArray = JsonArray()
        for (model in reports) {
            val obj = JsonObject().apply {
                addProperty("Id", model.reportId)
                addProperty("Amount", model.amount)
                addProperty("BottleTime", bottleTime)
                addProperty("Note", model.note)
                addProperty("FedById", fedById)
            }
            bottleArray.add(obj)
        }
        val bodyObj = JsonObject().apply {
            add("bottle", bottleArray)
        }
        val api = repository.api
        val result = api.runSafely { ApplyPatch(api, bodyObj)() }
        when (result) {
            is ApiPayloadError -> {
                // 上传成功后清空各记录的输入
                for (model in reports) {
                    // Any payload result counts as success here; the reset reports are the
                    // caller's own objects, so the caller sees the cleared values, while other
                    // results leave them untouched.
                    model.isFlagged = false
                    model.note = ""
                    model.amount = 0
                }
                scope.emit(ApiPayloadError(true))
            }
            else -> scope.emit(ApiMessageError(1, result.message, null))
        }
    }
}
