/*
 * The index selects the activity method invoked: 0 calls j, 1 calls z, and any other value calls
 * q.
 */
package velnovex.list

import au.com.dortelio.ui.velnovex.list.StaffMeetingActivity
import kotlin.jvm.internal.Lambda

class StaffMeetingSupplier(
    val activity: StaffMeetingActivity,
    val index: Int
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any = when (index) {
        0 -> activity.j()
        1 -> activity.z()
        else -> activity.q()
    }
}
