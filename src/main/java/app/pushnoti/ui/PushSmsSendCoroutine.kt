/*
 * Sends an SMS to a list of receivers and reports the outcome on the view model's mutableEvents
 * flow, not the UI state flow used by PushSendCoroutine. A loading value is emitted first. The
 * request object is then nested under an "sms" key, passed to an UploadRecord built with the API,
 * and that record is invoked inside runSafely. The result goes to emitResult on the same events
 * flow.
 */
package app.pushnoti.ui

import app.remote.UploadRecord
import au.com.dortelio.domain.model.SmsUserModel
import au.com.dortelio.ui.pushnoti.PushViewModel
import app.ui.BaseViewModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import app.model.RequestOptions

class PushSmsSendCoroutine(
    private val viewModel: PushViewModel,
    private val centreId: String,
    private val userId: String,
    private val token: String,
    private val centre: String,
    private val message: String,
    private val receivers: ArrayList<SmsUserModel>
) {
    suspend operator fun invoke() {
        viewModel.mutableEvents.emit(RequestOptions(true, false, null, null, null, null, 62))
        val api = viewModel.preferences.api
        val result = api.runSafely { UploadRecord(api, JsonObject().apply {
                addProperty("CentreId", centreId)
                addProperty("UserId", userId)
                addProperty("Token", token)
                addProperty("Centre", centre)
                addProperty("Message", message)
                val array = JsonArray()
                // Each receiver becomes one object holding its UserId, Type and Name. An empty
                // receivers list still sends an empty Receivers array.
                receivers.forEach {
                    array.add(JsonObject().apply {
                        addProperty("UserId", it.userId)
                        addProperty("Type", it.type)
                        addProperty("Name", it.name)
                    })
                }
                add("Receivers", array)
            }
            .let {
                JsonObject().apply {
                    add("sms", it)
                }
            })() }
        BaseViewModel.emitResult(viewModel, viewModel.mutableEvents, result)
    }
}
