package au.com.dortelio.ui.evvelin.dialog.addtocart

import app.bridge.MultiTargetHandler
import flow.FlowUtils
import app.storefront.StorefrontRepository
import app.ui.BaseViewModel

class AddProductToCartViewModel(
    val client: StorefrontRepository,
    val productRepository: MultiTargetHandler
) : BaseViewModel() {
    val _state = FlowUtils.createFlow<ResponseState<Nothing>>(0, 7, null)
    /**
     * Refers to the same flow object as _state, so observers see every emission.
     */
    val state = _state
    var selectedItem: String? = null

}
