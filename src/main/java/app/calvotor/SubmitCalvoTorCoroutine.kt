package app.calvotor

import au.com.dortelio.ui.sleepcheckdetails.CalvoTorDetailsViewModel
import com.google.gson.JsonObject
import network.SleepCheckCall
import app.remote.JsonRequestF
import repository.ApiRepository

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
    val request = JsonRequestF.addAndWrap(body, "AttendanceDate", calvoTorRecordDate, "calvoTor", body)
    // Throws ClassCastException if the repository's delegate is not an ApiRepository.
    val api = repository.delegate as ApiRepository
    api.execute(SleepCheckCall(api, request, null))
}
