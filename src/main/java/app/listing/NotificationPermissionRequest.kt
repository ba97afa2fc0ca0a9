package app.listing

import app.platform.PlatformHolder

class NotificationPermissionRequest {
    /**
     * Looks up the platform on each call instead of holding it.
     */
    suspend operator fun invoke() {
        val notifications = PlatformHolder.get().notifications
        notifications.requestPermission(true)
    }
}
