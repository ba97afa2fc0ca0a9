/*
 * Returns one of three activity values by index: 0 from j(), 1 from z(), and any other index from
 * q().
 */
package app.ui.items

import au.com.dortelio.ui.casualdetail.CasualDetailActivity

class CasualDetailProvider(
    private val activity: CasualDetailActivity,
    private val delegateIndex: Int
) : Function0<Any?> {
    override operator fun invoke(): Any? =
        when (delegateIndex) {
            0 -> activity.j()
            1 -> activity.z()
            else -> activity.q()
        }
}
