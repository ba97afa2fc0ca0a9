/*
 * Returns one of three host values chosen by kind: 0, 1, or any other code.
 */
package app.handover

import au.com.dortelio.ui.handover.HandOverActivity

class HandOverDataSupplier(
    private val host: HandOverActivity,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> host.j()
        1 -> host.z()
        else -> host.q()
    }
}
