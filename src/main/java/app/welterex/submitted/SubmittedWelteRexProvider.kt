/*
 * Zero-argument function bound to a SubmittedWelteRexActivity that returns a fresh accessor result
 * on each invoke: kind 0 gives j, 1 gives z, anything else q.
 */
package app.welterex.submitted

import au.com.dortelio.ui.reenrolments.list.SubmittedWelteRexActivity
import kotlin.jvm.internal.Lambda

class SubmittedWelteRexProvider(val activity: SubmittedWelteRexActivity, val kind: Int)
: Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        // kind selects which of the activity's accessors is returned
        return when (kind) {
            0 -> activity.j()
            1 -> activity.z()
            else -> activity.q()
        }
    }
}
