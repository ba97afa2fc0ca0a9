/*
 * Signs a group of children into or out of one room with a single request. It emits
 * RequestOptions(true) on countFlow, then collects every childId into a ChildrenIds JSON array.
 * The parent key and wrapper key ("checkin" or "checkout") are chosen by isSignIn. The runSafely
 * outcome goes to handleResult.
 */
package app.attendances

import app.remote.jsonRequestH
import app.remote.jsonRequestC
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.ui.report.attendances.AttendancesViewModel
import app.ui.handleResult
import app.bridge.MultiTargetHandler
import com.google.gson.Gson
import com.google.gson.JsonObject
import app.model.RequestOptions
import retrofit2.Response

suspend fun AttendancesViewModel.signChildrenInOutData(
    staffId: String,
    staffToken: String,
    parentId: String,
    childrenList: ArrayList<ReportModel>?,
    room: RoomModel,
    isSignIn: Boolean
) {
    countFlow.emit(RequestOptions(true))
    val target = this.repository

    val jsonRequest = JsonObject().apply {
        addProperty("ChildId", "")
        addProperty("RoomId", room.roomId)
        addProperty("StaffId", staffId)
        addProperty("Token", staffToken)

        val childrenIds = ArrayList<String>()
        // A null childrenList sends an empty ChildrenIds array; otherwise ids keep list order,
        // duplicates included.
        childrenList?.forEach { model ->
            childrenIds.add(model.childId)
        }
        val childIds = Gson().run { toJsonTree(childrenIds) }
        add("ChildrenIds", childIds)
    }

    val mainJson = JsonObject().apply {
        if (isSignIn) {
            jsonRequest.addProperty("SignInParent", parentId)
            add("checkin", jsonRequest)
        } else {
            jsonRequest.addProperty("SignOutParent", parentId)
            add("checkout", jsonRequest)
        }
    }

    // The flag is the reverse of signChildInOutData's: true means sign-in and routes to
    // jsonRequestC, false routes to jsonRequestH.
    val request: suspend () -> Response<*> = if (isSignIn) { { jsonRequestC(target, mainJson) } } else { { jsonRequestH(target, mainJson) } }
    val exception = target.runSafely(request)
    handleResult(countFlow, exception)
}
