/*
 * Callable that returns the result of one of three activity calls, picked by the index fixed at
 * construction.
 */
package app.parentdetails

import au.com.dortelio.ui.parentdetails.ParentDetailsActivity

class ParentDetailsGetter(
    private val activity: ParentDetailsActivity,
    private val index: Int
) : () -> Any? {
    override operator fun invoke(): Any {
        // Any index other than 0 or 1, negatives included, takes the else branch.
        return when (index) {
            0 -> activity.j()
            1 -> activity.z()
            else -> activity.q()
        }
    }
}
