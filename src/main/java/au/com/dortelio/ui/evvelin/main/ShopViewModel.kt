package au.com.dortelio.ui.evvelin.main

import app.bridge.MultiTargetHandler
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
     */
    val productsState = FlowUtils.createFlow<ResponseState<Products>>(0, 7, null)
    val productsStateFlow = productsState

    val cartState = FlowUtils.createFlow<ResponseState<Cart>>(0, 7, null)
    val cartStateFlow = cartState

    val filterState = FlowUtils.createFlow<ResponseState<FiltersCollection>>(0, 7, null)
    val filterStateFlow = filterState

    val sortState = FlowUtils.createFlow<ResponseState<Cart>>(0, 7, null)
    val sortStateFlow = sortState

    val errorState = FlowUtils.createFlow<ResponseState<Products>>(0, 7, null)
    val errorStateFlow = errorState

    /**
     * Null until assigned; nothing in this class creates the list.
     */
    var items: ArrayList<ProductFilter>? = null

}
