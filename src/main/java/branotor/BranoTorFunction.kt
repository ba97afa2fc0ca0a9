/*
 * Adapts BranoTorActivity to a no-argument function; selector 0 or 1 picks a method, anything else
 * a third.
 */
package branotor

import au.com.dortelio.ui.branotor.list.BranoTorActivity

class BranoTorFunction(private val activity: BranoTorActivity, private val selector: Int) :
    Function0<Any> {
    override fun invoke(): Any {
        return when (selector) {
            0 -> activity.j()
            1 -> activity.z()
            else -> activity.q()
        }
    }
}
