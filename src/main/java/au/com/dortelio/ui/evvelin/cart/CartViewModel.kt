package au.com.dortelio.ui.evvelin.cart

import androidx.lifecycle.viewModelScope
import au.com.dortelio.domain.model.UICart
import au.com.dortelio.domain.model.UIProduct
import app.cart.CartLineRemoveRequest
import app.cart.CartLineUpdateRequest
import app.cart.CartNoteUpdateRequest
import app.cart.ProductLoadRequest
import app.cart.cartTokenQueryCoroutine
import app.model.RequestOptions
import app.bridge.MultiTargetHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.storefront.StorefrontRepository
import app.ui.BaseViewModel
import javax.inject.Inject

@HiltViewModel
class CartViewModel @Inject constructor(
    val client: StorefrontRepository,
    val repository: MultiTargetHandler
): BaseViewModel(){
    /**
     * These shared flows have no replay, so values emitted while nothing is collecting are
     * dropped. Each carries RequestOptions (loading, error text or the result in extra): cart
     * events the cart, error events the related products, loading state the note update.
     */
    val mutableErrorEvents = MutableSharedFlow<RequestOptions>()
    val mutableCartEvents = MutableSharedFlow<RequestOptions>()
    val mutableLoadingState = MutableSharedFlow<RequestOptions>()
    val errorEvents = mutableErrorEvents
    val cartEvents = mutableCartEvents
    val loadingState = mutableLoadingState
    /**
     * This stays null until a cart is stored here. The activity reads its note and checkout URL
     * from it.
     */
    var cart: UICart? = null
    /**
     * Loads the current cart.
     */
    fun queryCoroutine() {
        // Each call launches its own coroutine in viewModelScope. Overlapping requests are not
        // serialised, and all of them are cancelled when the ViewModel is cleared.
        viewModelScope.launch { cartTokenQueryCoroutine() }
    }

    /**
     * Updates the quantity of a cart line.
     */
    fun updateCartItemLine(lineId: String, merchandiseId: String, quantity: Int) {
        viewModelScope.launch { CartLineUpdateRequest(this@CartViewModel, lineId, merchandiseId, quantity) }
    }

    fun removeCartItemLine(lineId: String) {
        viewModelScope.launch { CartLineRemoveRequest(this@CartViewModel, lineId) }
    }

    /**
     * Only the note is sent. Checkout opens on a later tap, once the stored cart note equals the
     * typed text.
     */
    fun updateCartNote(note: String) {
        viewModelScope.launch { CartNoteUpdateRequest(this@CartViewModel, note) }
    }

    /**
     * Loads the products related to the given one; they come out on error events.
     */
    fun loadRelatedProductData(product: UIProduct) = ProductLoadRequest(this, product)
}
