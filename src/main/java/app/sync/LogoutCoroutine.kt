/*
 * Tells the server to remove this device's push subscription, then clears local data. The push
 * subscription id is checked before any request, the device JSON goes out through SaveDraft inside
 * runSafely, and only a result of "logged_out" or "device_removed" counts as success. After
 * success either one stored user row is deleted or, with no userId, the whole session is reset,
 * and the collector then receives ApiPayloadError(true).
 */
package app.sync


import rows.HeaderRowBinding
import app.remote.SaveDraft
import app.di.StringResources
import app.dortelio.helper.AppHelper
import app.dortelio.helper.FeatureFlags
import app.error.ApiMessageError
import com.onesignal.OneSignal
import app.error.ApiPayloadError
import app.error.DefaultApiError
import au.com.dortelio.entity.BaseEntity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

class LogoutCoroutine(
    private val userId: String?,
    private val binding: HeaderRowBinding,
    private val centreId: String,
    private val userId2: String,
    private val token: String
) {
    suspend operator fun invoke(
        flow: FlowCollector<Any?>
    ) {
        flow.emit(DefaultApiError())
        // UserIds holds the single userId when one is given; otherwise it is sent as an empty
        // array.
        val userIds = JsonArray().also { array ->
            userId?.let { array.add(it) }
        }
        val playerId = OneSignal.User.pushSubscription.id
        // A blank id, including one of only whitespace, stops here with code 2 before any network
        // call.
        if (playerId.trim().length <= 0) {
            flow.emit(ApiMessageError(2, null, StringResources.msg_config_load_fails))
            return
        }
        // binding's apiClient, appDao, authFlow and bridge are all read with !!, so each must be
        // set before invoke runs or the call throws.
        val client = binding.apiClient!!
        val device = JsonObject().apply {
            addProperty("CentreId", centreId)
            addProperty("UserId", userId2)
            addProperty("Token", token)
            addProperty("DeviceType", "android-1.99.202412131700")
            addProperty("OneSignalPlayerId", playerId)
            add("UserIds", userIds)
        }
        val body = JsonObject().apply {
            add("device", device)
        }
        val apiError = client.api.runSafely {
            SaveDraft(client.api, body)()
        }
        if (apiError !is ApiPayloadError) {
            flow.emit(
                ApiMessageError(
                    1,
                    apiError.message
                )
            )
            return
        }
        val entity = apiError.payload as BaseEntity?
        if (entity?.result != "logged_out" && entity?.result != "device_removed") {
            flow.emit(
                ApiMessageError(
                    2,
                    null,
                    StringResources.msg_config_load_fails
                )
            )
            return
        }
        // Without a user id the whole local session is cleared
        userId?.let {
            binding.appDao!!.deleteById(it)
        } ?: run {
            binding.authFlow!!.authState = null
            binding.authFlow!!.saveAuthState()
            binding.appDao!!.clearAll()
            AppHelper.saveUserSession(null)
            binding.bridge!!.flushPending()
            FeatureFlags.resetDefaults()
        }
        flow.emit(ApiPayloadError(true))
    }
}
