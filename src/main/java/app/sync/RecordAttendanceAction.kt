/*
 * Records a child's attendance for a staff member at a centre and emits whether the server
 * confirmed it. After the initial DefaultApiError, the token, staff, child and centre values go
 * into a JSON object, which is passed with the centre id and the name "attendance" to
 * ImageJsonHelper.addField. The returned record is sent with jsonFetchContinuation.
 */
package app.sync

import app.remote.jsonFetchContinuation
import au.com.dortelio.entity.BaseEntity
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.navigation.ImageJsonHelper
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

class RecordAttendanceAction(
    val repository: AttendanceRepository,
    val centreId: String,
    val staffId: String,
    val token: String,
    val centre: String,
    val childId: String,
) {
    suspend fun invoke(collector: FlowCollector<ApiError>) {
        collector.emit(DefaultApiError())
        val info = JsonObject()
        info.addProperty("Token", token); info.addProperty("StaffId", staffId)
        info.addProperty("ChildId", childId); info.addProperty("Centre", centre)
        val record = ImageJsonHelper.addField(info, "CentreId", centreId, "attendance", info)
        val service = repository.api
        val r = service.runSafely { service.jsonFetchContinuation(record) }
        when (r) {
            is ApiPayloadError -> {
                val msg = (r.payload as BaseEntity?)?.result
                // True only when the result is "recorded"; a null payload or any other text emits
                // false.
                collector.emit(ApiPayloadError(msg == "recorded"))
            }
            else -> collector.emit(ApiMessageError(1, r.message, null))
        }
    }
}
