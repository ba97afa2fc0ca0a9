/*
 * Deletes one notification through the API and reports the outcome on the view model's
 * _errorChannel flow. run puts the notification id, user id and token into a JSON object.
 * ImageJsonHelper.putAndWrap then adds the centre id and wraps the object under "notification".
 * Finally, run executes a ParseJsonJob inside the API caller's runSafely.
 */
package fragment

import au.com.dortelio.ui.notifications.NotificationsViewModel
import com.google.gson.JsonObject
import app.remote.ParseJsonJob
import app.navigation.ImageJsonHelper
import app.error.ApiSuccess
import app.model.RequestOptions

class DeleteNotificationJob(
    private val viewModel: NotificationsViewModel,
    private val centreId: String,
    private val userId: String,
    private val token: String,
    private val notificationId: String,
    private val position: Int
) {

    // Emits the loading state, the removed position on success, then the result message
    suspend fun run() {
        viewModel._errorChannel.emit(RequestOptions(true))
        val json = JsonObject()
        json.addProperty("Id", notificationId)
        json.addProperty("UserId", userId)
        json.addProperty("Token", token)
        val params = ImageJsonHelper.putAndWrap(json, "CentreId", centreId, "notification", json)
        val apiCaller = viewModel.repository.api
        val result = apiCaller.runSafely { ParseJsonJob(apiCaller, params).execute() }
        if (result is ApiSuccess) {
            // position is the adapter row that was tapped, so the observer can drop that row.
            viewModel._errorChannel.emit(RequestOptions(extra = position))
        }
        // This emission runs after failure and success alike.
        viewModel._errorChannel.emit(RequestOptions(label = result.message))
    }
}
