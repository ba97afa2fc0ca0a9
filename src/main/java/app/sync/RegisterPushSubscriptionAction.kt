/*
 * Registers the device's current OneSignal push subscription id with the backend for the given
 * user. An empty id does nothing; otherwise the id is saved to preferences first and then sent
 * with the user's centre, id and token.
 */
package app.sync

import app.holder.ItemChildDetailBinding
import app.media.upload.ApiClient
import app.dortelio.helper.AppHelper
import com.onesignal.OneSignal
import au.com.dortelio.entity.UserEntity

class RegisterPushSubscriptionAction(
    val holder: ItemChildDetailBinding,
    val user: UserEntity,
) {
    suspend fun invoke() {
        val subscriptionId = OneSignal.User.pushSubscription.id
        if (subscriptionId.isNotEmpty()) {
            AppHelper.putStringPref("pref_one_signal_user_ud", subscriptionId)
            (holder.apiClient as ApiClient).registerDevice(
                user.centreId, user.id, user.token, subscriptionId
            )
        }
    }
}
