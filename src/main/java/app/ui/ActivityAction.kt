/*
 * Wraps a host activity and a type code as a no-argument function that runs one activity call.
 */
package app.ui

import au.com.dortelio.ui.base.BaseActivity

class ActivityAction(private val activity: BaseActivity<*>,
                     private val type: Int) : () -> Any? {
    /**
     * Codes 0 and 3 call removeView, 1 and 4 call resumePending, and 2 or any other value calls
     * nextPage.
     */
    override fun invoke() = when (type) {
        0 -> activity.removeView()
        1 -> activity.resumePending()
        2 -> activity.nextPage()
        3 -> activity.removeView()
        4 -> activity.resumePending()
        else -> activity.nextPage()
    }
}
