/*
 * Sends a mark-all-read request for the message board, carrying the token, user, centre and staff
 * name, and routes the ApiError result to the view model's loads stream.
 */
package app.bridge

import au.com.dortelio.ui.messageboard.list.MessageListViewModel
import com.google.gson.JsonObject
import app.ui.handleResult
import kotlinx.coroutines.CoroutineScope
import app.navigation.ImageJsonHelper as JsonHelper
import app.error.OwnaApi
import app.remote.callMarkAllMessageBoardRead
import app.error.ApiError

class PostMessageContinuation(
    val viewModel: MessageListViewModel,
    val centreId: String,
    val userId: String,
    val token: String,
    val staffName: String,
    continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The body is built from the constructor values, and the outcome is posted to loads (the
     * stream whose success reloads the list).
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.messageRepository
        val json = JsonObject()
        json.addProperty("Token", token)
        json.addProperty("UserId", userId)
        json.addProperty("CentreId", centreId)
        // The first three properties go into json directly; the staff name goes through
        // JsonHelper.putAndWrap, whose return value becomes the request body.
        val body = JsonHelper.putAndWrap(json, "StaffName", staffName, "message", json)
        val api = repository.api
        val result: ApiError = api.runSafely { api.callMarkAllMessageBoardRead(body) }
        viewModel.handleResult(viewModel.loads, result)
    }
}
