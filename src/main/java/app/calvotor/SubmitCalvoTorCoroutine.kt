/*
 * Builds a JSON body with staff, token and child ids, then wraps it with the record date under
 * AttendanceDate and the calvoTor name. It sends the result through the repository and returns
 * runSafely's ApiError.
 */
package app.calvotor

import app.remote.jsonRequestF
import app.navigation.ImageJsonHelper
import au.com.dortelio.ui.sleepcheckdetails.CalvoTorDetailsViewModel
import com.google.gson.JsonObject

suspend fun CalvoTorDetailsViewModel.submitCalvoTor(
    staffId: String,
    staffToken: String,
    token: String,
    studentId: String,
    calvoTorRecordDate: String
): app.error.ApiError {
    val body = JsonObject().apply {
        addProperty("StaffId", staffId)
        addProperty("Token", staffToken)
        addProperty("Id", token)
        addProperty("ChildId", studentId)
    }
    val request = ImageJsonHelper.addAndWrap(body, "AttendanceDate", calvoTorRecordDate, "calvoTor", body)
    val api = repository
    return api.runSafely { jsonRequestF(api, request) }
}
