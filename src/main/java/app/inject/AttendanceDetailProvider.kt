/*
 * Returns one of three values from the attendance detail activity on demand: kind 0 and 1 each
 * pick a call, any other kind the third.
 */
package app.inject

import au.com.dortelio.ui.attendancedetail.AttendanceDetailActivity

class AttendanceDetailProvider(private val activity: AttendanceDetailActivity, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        val invoke = when (kind) {
            0 -> activity.j()
            1 -> activity.z()
            else -> activity.q()
        }
        return invoke
    }
}
