package au.com.dortelio.ui.evvelin.dialog.addtocart

import androidx.lifecycle.viewModelScope
import app.bridge.MultiTargetHandler
import app.model.RequestOptions
import kotlinx.coroutines.launch
import flow.FlowUtils
import app.storefront.StorefrontRepository
import app.ui.BaseViewModel

class AddProductToCartViewModel(
    val cartRepository: StorefrontRepository,
    val preferences: MultiTargetHandler
) : BaseViewModel() {
    val _state = FlowUtils.createFlow<RequestOptions>(0, 7, null)
    /**
     * Refers to the same flow object as _state, so observers see every emission.
     */
    val state = _state
    var selectedItem: String? = null

    /**
     * Adds quantity of the product variant id to the stored cart, or to a new cart when none is
     * stored; the outcome (the cart, or an error) comes out on state.
     */
    fun addProduct(id: String, quantity: Int) {
        viewModelScope.launch { addtocart.addProduct(this@AddProductToCartViewModel, id, quantity) }
    }

}
