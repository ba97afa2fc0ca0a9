/*
 * Calls one of owner's methods chosen by state, j for 0, z for 1 and q for any other value, and
 * returns its result.
 */
package privitix

import au.com.dortelio.ui.privitix.PriviTixActivity

class PriviTixGetter(
    private val owner: PriviTixActivity,
    private val state: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (state) {
            0 -> owner.j()
            1 -> owner.z()
            else -> owner.q()
        }
    }
}
