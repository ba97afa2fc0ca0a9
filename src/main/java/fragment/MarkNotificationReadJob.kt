/*
 * Marks one notification as read on the server and reports the outcome on the view model's
 * _listEvents flow. This is a different flow from the one delete uses, so the fragment's callback
 * can tell the two apart. The JSON body is built the same way: id, user id and token, then the
 * centre id and "notification" wrapper via putAndWrap. The call runs through jsonCallContinuation1
 * inside runSafely.
 */
package fragment

import app.remote.jsonCallContinuation1
import au.com.dortelio.ui.notifications.NotificationsViewModel
import com.google.gson.JsonObject
import app.navigation.ImageJsonHelper
import app.error.ApiSuccess
import app.model.RequestOptions

class MarkNotificationReadJob(
    private val viewModel: NotificationsViewModel,
    private val centreId: String,
    private val userId: String,
    private val token: String,
    private val notificationId: String,
    private val position: Int
) {

    // Emits the loading state, the read position on success, then the result message
    suspend fun run() {
        viewModel._listEvents.emit(RequestOptions(true))
        val json = JsonObject()
        json.addProperty("Id", notificationId)
        json.addProperty("UserId", userId)
        json.addProperty("Token", token)
        val params = ImageJsonHelper.putAndWrap(json, "CentreId", centreId, "notification", json)
        val apiCaller = viewModel.repository.api
        val result = apiCaller.runSafely { jsonCallContinuation1(apiCaller, params) }
        if (result is ApiSuccess) {
            // Sends the row index only on ApiSuccess, so a failed call leaves the row shown as
            // unread.
            viewModel._listEvents.emit(RequestOptions(extra = position))
        }
        // This emission runs whether or not the call succeeded.
        viewModel._listEvents.emit(RequestOptions(label = result.message))
    }
}
