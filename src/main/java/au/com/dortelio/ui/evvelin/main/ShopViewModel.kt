package au.com.dortelio.ui.evvelin.main

import androidx.lifecycle.viewModelScope
import app.bridge.MultiTargetHandler
import app.model.RequestOptions
import app.shop.CheckoutSetupFlow
import app.shop.FetchCustomerFlow
import app.shop.LoadCollectionsTask
import app.shop.ShopQueryLoader
import app.shop.ShopStateLoader
import au.com.dortelio.domain.model.UIProduct
import kotlinx.coroutines.launch
import flow.FlowUtils
import app.storefront.StorefrontRepository
import app.sync.ParentRepository
import app.sync.ReportRepository2
import app.ui.BaseViewModel

class ShopViewModel(
    val client: StorefrontRepository,
    val productRepository: MultiTargetHandler,
    val cart: ParentRepository,
    val catalog: ReportRepository2
) : BaseViewModel() {
    /**
     * Each state below has a second name for the same flow object, so both names share emissions.
     * Each carries RequestOptions (loading, error text or the result in extra): products the
     * automatic customer login, cart the categories, filter the banner products, sort the cart,
     * error whether a customer is signed in.
     */
    val productsState = FlowUtils.createFlow<RequestOptions>(0, 7, null)
    val productsStateFlow = productsState

    val cartState = FlowUtils.createFlow<RequestOptions>(0, 7, null)
    val cartStateFlow = cartState

    val filterState = FlowUtils.createFlow<RequestOptions>(0, 7, null)
    val filterStateFlow = filterState

    val sortState = FlowUtils.createFlow<RequestOptions>(0, 7, null)
    val sortStateFlow = sortState

    val errorState = FlowUtils.createFlow<RequestOptions>(0, 7, null)
    val errorStateFlow = errorState

    /**
     * Null until assigned; nothing in this class creates the list.
     */
    var items: List<UIProduct>? = null

    /** Loads the collections (the shop's categories). */
    fun loadCollections() {
        viewModelScope.launch { LoadCollectionsTask(this@ShopViewModel) }
    }

    /** Loads the banner collection's products. */
    fun loadShopQuery() {
        viewModelScope.launch { ShopQueryLoader(this@ShopViewModel).load() }
    }

    /** Signs the app's user in as the shop's customer when no customer token is stored. */
    fun loadShop() {
        viewModelScope.launch { CheckoutSetupFlow(this@ShopViewModel).run() }
    }

    /** Loads the stored cart. */
    fun fetchCustomer() {
        viewModelScope.launch { FetchCustomerFlow(this@ShopViewModel).run() }
    }

    /** Tells whether a shop customer is signed in. */
    fun shareStore() {
        viewModelScope.launch { ShopStateLoader(this@ShopViewModel).load() }
    }
}
