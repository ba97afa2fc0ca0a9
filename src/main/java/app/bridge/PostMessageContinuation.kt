package app.bridge

import au.com.dortelio.ui.messageboard.list.MessageListViewModel
import com.google.gson.JsonObject
import app.ui.handleResult
import kotlinx.coroutines.CoroutineScope
import app.navigation.JsonHelper
import app.error.ApiError

class PostMessageContinuation(
    val viewModel: MessageListViewModel,
    val centreId: String,
    val userId: String,
    val token: String,
    val staffName: String
) : suspend (CoroutineScope) -> Unit {
    /**
     * The body is built from the constructor values, and the outcome is posted to postResult.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.messageRepository
        val json = JsonObject()
        json.addProperty("Token", token)
        json.addProperty("UserId", userId)
        json.addProperty("CentreId", centreId)
        val body = JsonHelper.putAndWrap(json, "StaffName", staffName, "message", json)
        val api = repository.api
        // The cast requires execute to return an ApiError; any other type throws
        // ClassCastException.
        val result = api.execute { api.postMessage(body) } as ApiError
        viewModel.handleResult(viewModel.postResult, result)
    }
}
