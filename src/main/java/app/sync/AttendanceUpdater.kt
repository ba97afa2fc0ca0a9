/*
 * Sends one request that updates attendance for the selected children in a single room on one
 * date, and reports progress and outcome to a flow collector. run first emits a DefaultApiError.
 * It then builds an "attendance" JSON body from the constructor values and calls the repository's
 * api inside runSafely. The reply becomes either an ApiPayloadError carrying a success flag or an
 * ApiMessageError.
 */
package app.sync

import app.remote.requestUpdateChildAttendance
import app.error.DefaultApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.ApiError
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.entity.BaseEntity
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

/**
 * 批量更新所选儿童在指定房间的签到记录。
 */
class AttendanceUpdater(
    private val repository: RosterRepository,
    private val centreId: String,
    private val staffId: String,
    private val token: String,
    private val users: ArrayList<UserModel>,
    private val room: RoomModel,
    private val attendanceDate: String
) {
    suspend fun run(scope: FlowCollector<ApiError>) {
        scope.emit(DefaultApiError())
        val api = repository.api
        val rawData = JsonObject().apply {
            addProperty("StaffId", staffId)
            addProperty("Token", token)
            addProperty("AttendanceDate", attendanceDate)
            addProperty("CentreId", centreId)
            addProperty("RoomId", room.id)
            addProperty("Room", room.roomName)
            val childId = arrayListOf<String>()
            val attendanceId = arrayListOf<String>()
            // Both lists are filled in the same pass, so the Nth entries of ChildrenIds and
            // AttendanceIds come from the same user; an empty users list sends two empty arrays.
            users.map { user ->
                attendanceId.add(user.attendanceId)
                childId.add(user.childId)
            }
            add("ChildrenIds", Gson().toJsonTree(childId))
            add("AttendanceIds", Gson().toJsonTree(attendanceId))
        }
        val bodyObj = JsonObject().apply {
            add("attendance", rawData)
        }
        val result = api.runSafely { api.requestUpdateChildAttendance(bodyObj) }
        when (result) {
            is ApiPayloadError -> {
                // Success is true only when the payload is a BaseEntity whose result equals
                // "attendance_updated"; a null payload gives false.
                val success = (result.data as BaseEntity?)?.result == "attendance_updated"
                scope.emit(ApiPayloadError(success))
            }

            else -> scope.emit(ApiMessageError(1, result.message, null))
        }
    }
}
