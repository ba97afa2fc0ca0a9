package au.com.dortelio.ui.evvelin.dialog.search

import flow.FlowUtils
import app.storefront.StorefrontRepository
import app.ui.BaseViewModel

class SearchViewModel(val client: StorefrontRepository) : BaseViewModel() {
    val results = FlowUtils.createFlow<ResponseState<Products>>(0, 7, null)
    /**
     * Points at the same flow as results; assigning a val reference makes no copy.
     */
    val resultsFlow = results
}
