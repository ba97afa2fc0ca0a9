/*
 * Wraps one of three activity calls as a no-argument function: index 0 calls j, 1 calls z, and any
 * other index calls q.
 */
package app.updateprogram

import au.com.dortelio.ui.updateprogram.UpdateProgramActivity

class UpdateProgramInvoker(
    val activity: UpdateProgramActivity,
    val index: Int
) : Function0<Any> {
    override fun invoke(): Any = when (index) {
        0 -> activity.j()
        1 -> activity.z()
        else -> activity.q()
    }
}
