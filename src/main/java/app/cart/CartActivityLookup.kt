package app.cart

import au.com.dortelio.ui.evvelin.cart.CartActivity

/**
 * Indexes 0 and 1 pick the first two resolvers, and every other index uses the third.
 */
class CartActivityLookup(
    private val activity: CartActivity,
    private val index: Int,
) : () -> Any {

    override fun invoke(): Any = when (index) {
        0 -> activity.resolveFirst()
        1 -> activity.resolveSecond()
        else -> activity.resolveThird()
    }
}
