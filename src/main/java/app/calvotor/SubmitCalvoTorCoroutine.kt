package app.calvotor

import app.sync.ApiRepository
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
) {
    // Key names must match the server's fields. staffToken goes under "Token" and token goes under
    // "Id".
    val body = JsonObject().apply {
        addProperty("StaffId", staffId)
        addProperty("Token", staffToken)
        addProperty("Id", token)
        addProperty("ChildId", studentId)
    }
    val request = ImageJsonHelper.addAndWrap(body, "AttendanceDate", calvoTorRecordDate, "calvoTor", body)
    // Throws ClassCastException if the repository's delegate is not an ApiRepository.
    val api = (repository.delegate as ApiRepository).services.api
    api.runSafely { jsonRequestF(api, request) }
}
