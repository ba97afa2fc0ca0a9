/*
 * Turns the activity into a no-argument function returning j() for type 0, z() for 1, else q().
 */
package app.calvotor

import au.com.dortelio.ui.sleepcheckdetails.CalvoTorDetailsActivity

class ActivityProvider(
    val activity: CalvoTorDetailsActivity,
    val type: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (type) {
            0 -> activity.j()
            1 -> activity.z()
            else -> activity.q()
        }
    }
}
