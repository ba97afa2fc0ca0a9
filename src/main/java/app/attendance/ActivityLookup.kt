/*
 * Lets kind pick which activity method a no-argument call runs: 0 runs j(), 1 runs z(), any other
 * runs q().
 */
package app.attendance

import au.com.dortelio.ui.childrenattendances.ChildrenAttendancesActivity

class ActivityLookup(val activity: ChildrenAttendancesActivity, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> activity.j()
        1 -> activity.z()
        else -> activity.q()
    }
}
