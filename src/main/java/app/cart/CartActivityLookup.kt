package app.cart

import au.com.dortelio.ui.evvelin.cart.CartActivity

/**
 * The parts of the activity's view-model lookup: index 0 its default factory, 1 its view-model
 * store, and every other index its default creation extras.
 */
class CartActivityLookup(
    private val activity: CartActivity,
    private val index: Int,
) : () -> Any {

    override fun invoke(): Any = when (index) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
