/*
 * Zero-argument function that calls j, z or q on a MyWeeklyTimeSheetsActivity, picked by type code
 * 0, 1 or anything else, and returns that result.
 */
package app.callback

import au.com.dortelio.ui.myweeklytimesheets.MyWeeklyTimeSheetsActivity

class TimeSheetSupplier(val activity: MyWeeklyTimeSheetsActivity, val type: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (type) {
            0 -> activity.j()
            1 -> {
                activity.z()
            }
            else -> activity.q()
        }
    }
}
