/*
 * Asks the server to revert one staff member's attendance on a date, emitting a loading state and
 * then a message resource for the user.
 */
package app.sync

import app.remote.jsonUpdateContinuation
import au.com.dortelio.entity.BaseEntity
import app.di.StringResources
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.bridge.MultiTargetHandler
import app.navigation.ImageJsonHelper
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.flow

suspend fun RosterRepository.revertAttendance(
    token: String,
    centreId: String,
    id: String,
    date: String,
    userId: String
) = flow {
    emit(DefaultApiError())
    val json = JsonObject()
    json.addProperty("StaffId", userId)
    json.addProperty("Token", token)
    json.addProperty("Id", id)
    json.addProperty("AttendanceDate", date)
    // What gets sent is the body returned by addAndWrap from the built object, the centre id and
    // the "attendance" label.
    val body = ImageJsonHelper.addAndWrap(json, "CentreId", centreId, "attendance", json)
    // The repository's handler, whose target is the API.
    val target = api
    val result = target.runSafely { target.jsonUpdateContinuation(body) }

    // Only a result of "attendance_reverted" gives the success message; any other result, or a
    // null payload, gives the failure message, still as ApiPayloadError. Any other outcome drops
    // the server's code and message for code 2 and a fixed message.
    when (result) {
        is ApiPayloadError -> emit(
            ApiPayloadError(
                if ((result.payload as BaseEntity?)?.result == "attendance_reverted")
                    StringResources.msg_revert_change_attendance_success_admin
                else
                    StringResources.err_revert_change_attendance_fails
            )
        )
        else -> emit(ApiMessageError(2, null, StringResources.err_not_attendance_fails))
    }
}
