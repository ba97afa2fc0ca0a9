/*
 * Calls one of three activity methods chosen by index: 0 and 1 each pick their own, and any other
 * index falls to the last.
 */
package app.programdetails

import au.com.dortelio.ui.programdetails.ProgramDetailActivity

class ProgramDetailSupplier(
    val activity: ProgramDetailActivity,
    val index: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (index) {
            0 -> activity.j()
            1 -> activity.z()
            else -> activity.q()
        }
    }

}
