package eventdetail.callbacks

import au.com.dortelio.ui.eventdetail.EventDetailActivity

/**
 * Kinds 0 and 3, 1 and 4, and 2 and any other kind each call the same getter.
 */
class EventDetailSupplier(private val activity: EventDetailActivity, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> activity.getEventData()
            1 -> activity.getAttendanceState()
            2 -> activity.getRsvpOptions()
            3 -> activity.getEventData()
            4 -> activity.getAttendanceState()
            else -> activity.getRsvpOptions()
        }
    }
}
