/*
 * Wraps one InjuryDetailActivity call as a no-argument function; kind, fixed at construction,
 * picks which call runs.
 */
package app.injury

import au.com.dortelio.ui.injurydetails.InjuryDetailActivity

class InjuryDetailActivityFunction(
    private val activity: InjuryDetailActivity,
    private val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> activity.j()
        1 -> activity.z()
        else -> activity.q()
    }
}
