/*
 * Wraps one of three activity calls as a no-argument function chosen by type; any type other than
 * 0 or 1 calls q().
 */
package app.market.detail

import au.com.dortelio.ui.lanlenix.details.MarketItemDetailActivity

class MarketItemAccessor(
    val activity: MarketItemDetailActivity,
    val type: Int
) : () -> Any? {

    override fun invoke(): Any? = when (type) {
        0 -> activity.j()
        1 -> activity.z()
        else -> activity.q()
    }

}
