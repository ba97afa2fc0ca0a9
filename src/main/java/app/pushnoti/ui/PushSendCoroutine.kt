/*
 * Sends a push notification request and reports the outcome on the view model's mutableUiState
 * flow. A loading RequestOptions is emitted first. The JSON body, with centre, user, token and
 * message, is then sent through the API inside runSafely. The result goes to emitResult on the
 * same flow, so observers see the loading state before the result.
 */
package app.pushnoti.ui

import app.remote.readJsonUpdate
import au.com.dortelio.ui.pushnoti.PushViewModel
import app.ui.BaseViewModel
import com.google.gson.JsonObject
import app.navigation.ImageJsonHelper
import app.model.RequestOptions

class PushSendCoroutine(
    private val viewModel: PushViewModel,
    private val centreId: String,
    private val userId: String,
    private val token: String,
    private val centre: String,
    private val message: String,
    private val messageFor: String
) {
    suspend operator fun invoke() {
        viewModel.mutableUiState.emit(RequestOptions(true, false, null, null, null, null, 62))
        val body = JsonObject().apply {
            addProperty("CentreId", centreId)
            addProperty("Centre", centre)
            addProperty("UserId", userId)
            addProperty("Token", token)
            addProperty("Message", message)
        }
        val api = viewModel.preferences.api
        // The body, the MessageFor key with its value, and the "notification" key are handed to
        // ImageJsonHelper.putAndWrap, and whatever it returns is given to readJsonUpdate.
        val result = api.runSafely { api.readJsonUpdate(ImageJsonHelper.putAndWrap(body, "MessageFor", messageFor, "notification", body)) }
        BaseViewModel.emitResult(viewModel, viewModel.mutableUiState, result)
    }
}
