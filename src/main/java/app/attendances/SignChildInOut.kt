/*
 * Signs one child in or out through the repository. It first emits RequestOptions(true) on
 * countFlow. It then builds the staff, child, room and comment fields and nests them under
 * "checkin" or "checkout", chosen by isSignOut. Finally it passes the runSafely outcome to
 * handleResult on countFlow.
 */
package app.attendances

import app.remote.jsonRequestH
import app.remote.jsonRequestC
import au.com.dortelio.ui.report.attendances.AttendancesViewModel
import app.ui.handleResult
import app.bridge.MultiTargetHandler
import com.google.gson.JsonObject
import app.model.RequestOptions
import retrofit2.Response

suspend fun AttendancesViewModel.signChildInOutData(
    staffId: String,
    staffToken: String,
    parentId: String,
    isSignOut: Boolean,
    childId: String,
    roomId: String,
    comments: String,
) {
    countFlow.emit(RequestOptions(true))
    val target = this.repository

    val jsonRequest = JsonObject()
    jsonRequest.addProperty("Token", staffToken)
    jsonRequest.addProperty("StaffId", staffId)
    jsonRequest.addProperty("ChildId", childId)
    jsonRequest.addProperty("RoomId", roomId)
    jsonRequest.addProperty("Comments", comments)
    // The parent's key follows the direction: SignOutParent when signing out, SignInParent
    // otherwise.
    if (isSignOut) {
        jsonRequest.addProperty("SignOutParent", parentId)
    } else {
        jsonRequest.addProperty("SignInParent", parentId)
    }

    val mainJson = JsonObject()
    if (isSignOut) {
        mainJson.add("checkout", jsonRequest)
    } else {
        mainJson.add("checkin", jsonRequest)
    }

    // Sign-out goes to jsonRequestH and sign-in to jsonRequestC; the call is deferred in a lambda
    // so runSafely performs it.
    val request: suspend () -> Response<*> = if (isSignOut) { { jsonRequestH(target, mainJson) } } else { { jsonRequestC(target, mainJson) } }
    val exception = target.runSafely(request)
    handleResult(countFlow, exception)
}
