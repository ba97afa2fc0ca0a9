/*
 * Reads the current push subscription id, stores it as a preference, then registers it with the
 * API client for the user's centre, id and token.
 */
package app.sync

import app.media.upload.ApiClient
import app.store.MultiTypeHolder
import au.com.dortelio.entity.UserEntity
import app.dortelio.helper.AppHelper
import com.onesignal.OneSignal

suspend fun MultiTypeHolder.registerPushSubscription(user: UserEntity) {
    val subscriptionId = OneSignal.User.pushSubscription.id
    AppHelper.putStringPref(
        "pref_one_signal_user_ud",
        subscriptionId,
    )
    (primary as ApiClient).registerDevice(
        user.centreId,
        user.id,
        user.token,
        subscriptionId,
    )
}
