/*
 * Returns a value on demand by calling one activity method chosen by type: 0, 1, or any other
 * value.
 */
package app.garsalix

import au.com.dortelio.ui.garsalix.GarsaLixActivity

internal class GarsaLixProvider(
    private val type: Int,
    private val activity: GarsaLixActivity
) : () -> Any? {
    override fun invoke(): Any? {
        return when (type) {
            0 -> activity.j()
            1 -> activity.z()
            else -> activity.q()
        }
    }
}
