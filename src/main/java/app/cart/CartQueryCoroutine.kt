/*
 * Stores the queried cart and reports its line count to the repository, 0 when absent.
 */
package app.cart

import androidx.lifecycle.viewModelScope
import app.model.RequestOptions
import app.storefront.StorefrontMapper
import au.com.dortelio.ui.evvelin.cart.CartViewModel
import com.shopify.buy3.GraphResponse
import com.shopify.buy3.Storefront
import kotlinx.coroutines.launch

suspend fun CartViewModel.cartQueryCoroutine(result: GraphResponse<Storefront.QueryRoot>) {
    val cart = result.data?.cart
    this.cart = StorefrontMapper.mapCart(cart)
    repository.requestIntData(this.cart?.lines?.size ?: 0)
    // A cart without a customer is not emitted here. A separate coroutine updates the buyer
    // identity instead, and this function returns without waiting for it.
    if (this.cart?.customer == null) {
        viewModelScope.launch {
            buyerIdentityUpdateCoroutine()
        }
    } else {
        mutableCartEvents.emit(RequestOptions(extra = this.cart))
    }
}
