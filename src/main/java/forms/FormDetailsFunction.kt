/*
 * Adapts FormDetailsActivity to a no-argument function; selector 0 or 1 picks a method, anything
 * else a third.
 */
package forms

import au.com.dortelio.ui.forms.details.FormDetailsActivity

class FormDetailsFunction(private val activity: FormDetailsActivity, private val selector: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (selector) {
            0 -> activity.j()
            1 -> activity.z()
            else -> activity.q()
        }
    }
}
