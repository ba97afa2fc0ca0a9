/*
 * Wraps an activity call as a no-argument function. Action 0 calls j(), 1 calls z(), and any other
 * value calls q().
 */
package app.syvelio

import au.com.dortelio.ui.library.details.LibraryDetailsActivity

class LibraryDetailsFunction(
    private val activity: LibraryDetailsActivity,
    private val action: Int
): Function0<Any?> {

    override fun invoke(): Any? {
        return when (action) {
            0 -> activity.j()
            1 -> activity.z()
            else -> activity.q()
        }
    }

}
