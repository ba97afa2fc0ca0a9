/*
 * When invoked, returns the result of one of three activity calls, chosen by index: 0, 1, or
 * otherwise.
 */
package app.garnoto

import au.com.dortelio.ui.garnoto.goals.GarnoToActivity

class GarnoToLookup(
    val activity: GarnoToActivity,
    val index: Int
) : Function0<Any> {

    override fun invoke(): Any = when (index) {
        0 -> activity.j()
        1 -> activity.z()
        else -> activity.q()
    }
}
