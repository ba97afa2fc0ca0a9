/*
 * Wraps one of three activity calls as a Function0, chosen by index: 0 and 1 pick fixed calls, any
 * other index the last.
 */
package app.ui.medication

import au.com.dortelio.ui.medicationlist.MedicationListActivity

class MedicationListAccessor(
    private val activity: MedicationListActivity,
    private val index: Int,
) : Function0<Any> {
    override fun invoke(): Any =
        when (index) {
            0 -> activity.j()
            1 -> activity.z()
            else -> activity.q()
        }
}
