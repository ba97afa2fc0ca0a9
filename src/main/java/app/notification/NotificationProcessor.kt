package app.notification

import app.messaging.NotificationData

/** Shows a kept notification again; [count] is how long to wait first (0: at once). */
interface NotificationProcessor {
    suspend fun processNotification(data: NotificationData, count: Int): Any?
}
