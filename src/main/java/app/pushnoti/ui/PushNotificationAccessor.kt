/*
 * Returns a value from the push notification activity when invoked: kind 0 returns j(), kind 1
 * returns z(), and any other kind returns q().
 */
package app.pushnoti.ui

import au.com.dortelio.ui.pushnoti.PushNotificationActivity

class PushNotificationAccessor(
    private val activity: PushNotificationActivity,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any {
        if (kind == 0) {
            return activity.j()
        }
        if (kind == 1) {
            return activity.z()
        }
        return activity.q()
    }
}
