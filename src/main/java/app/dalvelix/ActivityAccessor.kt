/*
 * Wraps a DalveLixActivity as a no-argument function, and the selector picks which of three
 * activity methods each call returns.
 */
package app.dalvelix

import au.com.dortelio.ui.staffcommunications.diary.DalveLixActivity

class ActivityAccessor(
    private val activity: DalveLixActivity,
    private val selector: Int
) : Function0<Any?> {

    override fun invoke(): Any? = when (selector) {
        0 -> activity.j()
        1 -> activity.z()
        else -> activity.q()
    }
}
