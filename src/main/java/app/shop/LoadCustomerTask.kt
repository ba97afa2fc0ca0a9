package app.shop

import androidx.lifecycle.viewModelScope
import app.dortelio.helper.AppHelper
import app.storefront.StorefrontMapper
import au.com.dortelio.ui.evvelin.main.ShopViewModel
import com.shopify.buy3.GraphResponse
import com.shopify.buy3.Storefront
import app.model.RequestOptions
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal suspend fun LoadCustomerTask(
    response: GraphResponse<Storefront.QueryRoot>,
    model: ShopViewModel
) {

    val data: Storefront.QueryRoot? = response.data
    val customer = data?.customer

    // A response without a customer reports an error on productsState and nothing is saved.
    if (customer == null) {
        model.productsState.emit(
            RequestOptions(errMessage = "Unknown error")
        )

        return

    } else {
        val uiCustomer = StorefrontMapper.mapCustomer(customer)

        model.productRepository.saveCustomer(
            customer = uiCustomer
        )

        // Only a customer with no addresses starts observing the cart or catalog; each result
        // drives onShopUserUpdate, with null data sent as false.
        if (uiCustomer.addresses.isNullOrEmpty()) {

            val centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""

            val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""

            val userTkn = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""

            val userType = AppHelper.prefs?.getString("pref_user_type", "") ?: ""

            // An empty or "parent" user type, matched case-insensitively, observes the cart; any
            // other type observes the catalog.
            val flow = if (
                userType.isNullOrEmpty() || userType.equals("parent", true)
            ) {
                model.cart.observeCart(centreId, userId, userTkn)

            } else {
                model.catalog.observeCatalog(centreId, userId, userTkn, userId)
            }

            flow.onEach(
                action = { result ->
                    model.onShopUserUpdate.emit(result.data ?: false)
                }

            ).launchIn(model.viewModelScope)
        }

        model.productsState.emit(
            RequestOptions(data = true)
        )
    }
}
