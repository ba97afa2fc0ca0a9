package app.sync

import au.com.dortelio.domain.model.ReportModel
import app.network.NetworkResult
import app.remote.BottleUploadCall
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
    /**
     * All reports go in one request, so an empty list still sends an empty "bottle" array.
     */
    suspend fun run(scope: FlowCollector<NetworkResult<Boolean>>) {
        scope.emit(NetworkResult.Loading())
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
            // 加入请求后清空该记录的输入
            model.isFlagged = false
            model.note = ""
            model.amount = 0
        }
        val bodyObj = JsonObject().apply {
            add("bottle", bottleArray)
        }
        val api = repository.api.caller
        // Any non-success result is reported as code 1 with the call's message, dropping the
        // original code.
        val result = api.runSafely(BottleUploadCall(api, bodyObj, null))
        when (result) {
            is NetworkResult.Success -> scope.emit(NetworkResult.Success(true))
            else -> scope.emit(NetworkResult.Error(1, result.message, null))
        }
    }
}
