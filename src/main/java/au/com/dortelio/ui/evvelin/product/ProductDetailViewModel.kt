package au.com.dortelio.ui.evvelin.product

import au.com.dortelio.domain.model.UIProduct
import androidx.lifecycle.viewModelScope
import app.evvelin.product.cartLoader
import app.evvelin.product.loadProduct as loadProductCoroutine
import app.evvelin.product.productQueryJob
import app.model.RequestOptions
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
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
     * arguments. Each carries RequestOptions (loading, error text or the result in extra):
     * results the cart after an add, events the loaded product, messages the related products.
     */
    val _results: EventFlow<RequestOptions> = FlowUtils.create(0, 7, null)
    val results: EventFlow<RequestOptions> = _results
    val _events: EventFlow<RequestOptions> = FlowUtils.create(0, 7, null)
    val events: EventFlow<RequestOptions> = _events
    val _messages: EventFlow<RequestOptions> = FlowUtils.create(0, 7, null)
    val messages: EventFlow<RequestOptions> = _messages
    var product: UIProduct? = null

    /** Loads the product with this id. */
    fun loadProduct(productId: String) {
        viewModelScope.launch { loadProductCoroutine(productId) }
    }

    /** Loads the products related to the given one; they come out on messages. */
    fun loadRelatedProductData(product: UIProduct) {
        viewModelScope.launch { productQueryJob(this@ProductDetailViewModel, product) }
    }

    /** Adds quantity of the variant to the stored cart, or to a new cart when none is stored. */
    fun addProductToCart(variantId: String, quantity: Int) {
        viewModelScope.launch { cartLoader(this@ProductDetailViewModel, variantId, quantity) }
    }

    /** Adds the product to the favourites, or takes it out when it is one already. */
    suspend fun addFavorite(productId: String) {
        val ids = repository.fetchList().toMutableSet()
        if (!ids.remove(productId)) ids.add(productId)
        repository.requestSetData(ids)
    }

    /** Whether the product is one of the favourites. */
    suspend fun likeState(productId: String): Boolean = repository.fetchList().contains(productId)
}
