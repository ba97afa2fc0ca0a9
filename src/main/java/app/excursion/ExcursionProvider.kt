/*
 * Returns, on each call, the result of one of three activity methods chosen by the constructor's
 * type.
 */
package app.excursion

import au.com.dortelio.ui.excursion.ExcursionActivity

class ExcursionProvider(
    private val activity: ExcursionActivity,
    private val type: Int
) : Function0<Any> {

    override fun invoke() = when (type) {
        0 -> activity.j()
        1 -> activity.z()
        else -> activity.q()
    }
}
