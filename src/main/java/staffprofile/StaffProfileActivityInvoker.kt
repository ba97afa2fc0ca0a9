/*
 * Adapts a StaffProfileActivity to a no-argument function: invoking it calls j() for type 0, z()
 * for type 1, and q() for any other value.
 */
package staffprofile

import au.com.dortelio.ui.staffprofile.StaffProfileActivity

class StaffProfileActivityInvoker(private val activity: StaffProfileActivity,
    private val type: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (type) {
            0 -> activity.j()

            1 -> activity.z()

            else -> activity.q()
        }
    }
}
