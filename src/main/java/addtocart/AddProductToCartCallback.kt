package addtocart

/**
 * Told by AddProductToCartDialog when its product was added to the cart.
 */
interface AddProductToCartCallback {
    fun onCartUpdated()
}
