package app.main.events

import app.push.PushSdk

/**
 * Passes true to the push SDK's permission request.
 */
suspend fun requestNotificationPermission() {
        PushSdk.getInstance().notifications.requestPermission(true)
    }
