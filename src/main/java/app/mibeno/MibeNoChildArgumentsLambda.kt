/*
 * Returns the fragment's arguments when kind is 0, throwing IllegalStateException if they are
 * null, and returns the fragment itself for every other kind.
 */
package app.mibeno

import au.com.dortelio.ui.parentsignchildrenin.MibeNoChildFragment

class MibeNoChildArgumentsLambda(
    private val fragment: MibeNoChildFragment,
    private val kind: Int
) : Function0<Any> {

    override fun invoke(): Any = when (kind) {
        0 -> fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")

        // fragment
        else -> fragment
    }
}
