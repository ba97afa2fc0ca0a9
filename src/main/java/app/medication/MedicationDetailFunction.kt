/*
 * Wraps a MedicationDetailActivity as a no-argument function: id 0 calls j, id 1 calls z, and any
 * other id calls q, returning that call's result.
 */
package app.medication

import au.com.dortelio.ui.medicationdetail.MedicationDetailActivity

class MedicationDetailFunction(
    val activity: MedicationDetailActivity,
    val id: Int
) : () -> Any? {
    override fun invoke(): Any? {
        val result: Any?
        when (id) {
            0 -> {
                result = activity.j()
            }

            1 -> {
                result = activity.z()
            }

            else -> {
                result = activity.q()
            }
        }
        return result
    }
}
