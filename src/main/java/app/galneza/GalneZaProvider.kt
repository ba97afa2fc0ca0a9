/*
 * Returns the result of activity.j(), z() or q() for kind 0, 1 or any other value.
 */
package app.galneza

import au.com.dortelio.ui.galneza.GalneZaActivity

class GalneZaProvider(private val activity: GalneZaActivity, private val kind: Int) :
    () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> activity.j()
            1 -> activity.z()
            else -> activity.q()
        }
    }
}
