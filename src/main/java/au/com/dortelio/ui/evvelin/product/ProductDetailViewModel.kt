package au.com.dortelio.ui.evvelin.product

import au.com.dortelio.domain.model.UIProduct
import dagger.hilt.android.lifecycle.HiltViewModel
import app.storefront.StorefrontRepository
import flow.EventFlow
import flow.FlowUtils
import app.bridge.MultiTargetHandler
import javax.inject.Inject
import app.ui.BaseViewModel

@HiltViewModel
class ProductDetailViewModel @Inject constructor(
    val client: StorefrontRepository,
    val repository: MultiTargetHandler
) : BaseViewModel() {

    var productId: String? = null
    /**
     * Each flow is paired with a read-only alias below, and all three are created with the same
     * arguments.
     */
    val _results: EventFlow<UIProduct?> = FlowUtils.create(0, 7, null)
    val results: EventFlow<UIProduct?> = _results
    val _events: EventFlow<Any> = FlowUtils.create(0, 7, null)
    val events: EventFlow<Any> = _events
    val _messages: EventFlow<Any> = FlowUtils.create(0, 7, null)
    val messages: EventFlow<Any> = _messages
    var product: UIProduct? = null
}
