package app.main.events

import com.onesignal.OneSignal

/**
 * Passes true (fall back to the settings screen) to the push SDK's permission request.
 */
suspend fun requestNotificationPermission() {
        OneSignal.Notifications.requestPermission(true)
    }
