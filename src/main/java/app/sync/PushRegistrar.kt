package app.sync

import app.holder.AddNoteDialogBinding
import app.media.upload.ApiClient
import app.dortelio.helper.AppHelper
import au.com.dortelio.entity.UserEntity
import com.onesignal.OneSignal

// Reads the push subscription id, caches it in prefs and registers it for the
// user's centre, id and token.
class PushRegistrar(private val user: UserEntity, private val service: AddNoteDialogBinding) {
    suspend fun register() {
        val deviceId = OneSignal.User.pushSubscription.id
        // The id is cached before registering, so it stays stored even if registration throws.
        AppHelper.putStringPref("pref_one_signal_user_ud", deviceId)
        (service.apiClient as ApiClient).registerDevice(user.centreId, user.id, user.token, deviceId)
    }
}
