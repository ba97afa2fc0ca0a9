/*
 * Returns a value from the medication form activity when invoked: kind 0 returns j(), kind 1
 * returns z(), and any other kind returns q().
 */
package app.ui.listeners

import au.com.dortelio.ui.medicationform.MedicationFormActivity

class MedicationFormAccessor(
    private val activity: MedicationFormActivity,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any {
        if (kind == 0) {
            return activity.j()
        }
        if (kind == 1) {
            return activity.z()
        }
        return activity.q()
    }
}
