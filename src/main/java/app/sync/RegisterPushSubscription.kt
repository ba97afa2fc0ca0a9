package app.sync

import au.com.dortelio.entity.UserEntity
import app.dortelio.helper.AppHelper
import com.onesignal.OneSignal

suspend fun SyncJob.registerPushSubscription(user: UserEntity) {
    // Stored before registering, so the id is saved even if the registration call fails.
    val subscriptionId = OneSignal.User.pushSubscription.id
    AppHelper.instance.putStringPref(
        "pref_one_signal_user_ud",
        subscriptionId,
    )
    api.registerDevice(
        user.centreId,
        user.id,
        user.token,
        subscriptionId,
    )
}
