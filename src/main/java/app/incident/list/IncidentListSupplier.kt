/*
 * Maps indexMapping to one of three activity calls: 0 and 3 call j, 1 and 4 call z, and 2 or any
 * other value calls q.
 */
package app.incident.list

import au.com.dortelio.ui.injurylist.IncidentListActivity

class IncidentListSupplier(
    private val activity: IncidentListActivity,
    val indexMapping: Int
) : () -> Any? {
    override fun invoke(): Any? = when (this.indexMapping) {
        0 -> activity.j()
        1 -> activity.z()
        2 -> activity.q()
        3 -> activity.j()
        4 -> activity.z()
        else -> activity.q()
    }
}
