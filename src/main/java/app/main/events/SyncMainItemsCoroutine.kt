/*
 * Emits the notification list into homeChannel, or null when data is null.
 */
package app.main.events

import fragment.GetNotificationsResult as NotificationsResult
import au.com.dortelio.ui.main.MainActivity

suspend fun MainActivity.syncMainItems(data: NotificationsResult?) {
    homeChannel.emit(data?.notifications)
}
