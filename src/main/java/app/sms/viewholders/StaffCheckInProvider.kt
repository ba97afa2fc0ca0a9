/*
 * Returns a value on demand by calling the activity's j for type 0, z for type 1, and q for any
 * other type.
 */
package app.sms.viewholders

import au.com.dortelio.ui.staffcheckin.StaffCheckInActivity

class StaffCheckInProvider(
    private val activity: StaffCheckInActivity,
    private val type: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (type) {
            0 -> activity.j()
            1 -> activity.z()
            else -> activity.q()
        }
    }
}
