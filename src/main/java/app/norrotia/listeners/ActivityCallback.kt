/*
 * When invoked, calls the activity's z() for kind 0, j() for 1, else q().
 */
package app.norrotia.listeners

import au.com.dortelio.ui.norrotia.NorroTiaActivity

class ActivityCallback(val activity: NorroTiaActivity, val kind: Int) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> activity.z()
        1 -> activity.j()
        else -> activity.q()
    }
}
