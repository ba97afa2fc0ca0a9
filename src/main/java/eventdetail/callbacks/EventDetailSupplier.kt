/*
 * Calls one of three activity methods chosen by kind and returns its result. Kinds 0 and 3 share a
 * method, 1 and 4 share one, and 2 shares one with every other value.
 */
package eventdetail.callbacks

import au.com.dortelio.ui.eventdetail.EventDetailActivity

class EventDetailSupplier(private val activity: EventDetailActivity, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> activity.j()
            1 -> activity.z()
            2 -> activity.q()
            3 -> activity.j()
            4 -> activity.z()
            else -> activity.q()
        }
    }
}
