/*
 * Holds a StorefrontRepository and one RequestOptions results flow, published under two names that
 * are the same object.
 */
package au.com.dortelio.ui.evvelin.dialog.search

import app.model.RequestOptions
import flow.FlowUtils
import app.storefront.StorefrontRepository
import app.ui.BaseViewModel

class SearchViewModel(val client: StorefrontRepository) : BaseViewModel() {
    val results = FlowUtils.createFlow<RequestOptions>(0, 7, null)
    val resultsFlow = results
}
