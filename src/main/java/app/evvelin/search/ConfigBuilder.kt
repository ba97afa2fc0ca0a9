package app.evvelin.search

import addtocart.AddProductToCartCallback
import app.shop.ShopFragment

/**
 * The search dialog's add-to-cart callback (kind 21): once a product is added, the shop under the
 * dialog reloads its data (customer and cart badge), as the category page does.
 */
class ConfigBuilder(
    val kind: Int,
    val fragment: ProductSearchDialogFragment
) : AddProductToCartCallback {
    override fun onCartUpdated() {
        (fragment.parentFragment as? ShopFragment)?.refreshData()
    }
}
