package app.reflection.adapter

import au.com.dortelio.ui.velnovex.details.StaffMeetingDetailsActivity

/**
 * Returns one of three values read from [StaffMeetingDetailsActivity],
 * chosen by [kind].
 */
internal class StaffMeetingDetailsAccessor(
    private val activity: StaffMeetingDetailsActivity,
    private val kind: Int
) : () -> Any? {
    /**
     * Any kind other than 0 or 1 reads q().
     */
    override fun invoke(): Any? = when (kind) {
        0 -> activity.j()
        1 -> activity.z()
        else -> activity.q()
    }
}
