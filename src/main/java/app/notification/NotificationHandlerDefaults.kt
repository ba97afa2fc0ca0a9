package app.notification

import app.messaging.NotificationData

abstract class NotificationHandlerDefaults {
    /**
     * Lets callers omit count, which then defaults to 0.
     */
    companion object {
        // Calls processNotification with 0 when no count is given
        @JvmStatic
        suspend fun processNotification(processor: NotificationProcessor, data: NotificationData, count: Int = 0): Any? =
            processor.processNotification(data, count)
    }
}
