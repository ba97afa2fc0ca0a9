package app.listing

import com.onesignal.OneSignal

class NotificationPermissionRequest {
    /**
     * Looks up the push SDK's notifications on each call instead of holding them.
     */
    suspend operator fun invoke() {
        val notifications = OneSignal.Notifications
        notifications.requestPermission(true)
    }
}
