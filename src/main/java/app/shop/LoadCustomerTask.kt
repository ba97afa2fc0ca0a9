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
            RequestOptions(label = "Unknown error")
        )

        return

    } else {
        val uiCustomer = StorefrontMapper.mapCustomer(customer)

        model.productRepository.requestCustomerData(
            customer = uiCustomer
        )

        // Only a customer with no addresses starts loading the app's user (parent or staff); each
        // result goes to ShopUserContinuation, which registers the user's address.
        if (uiCustomer.addresses.isNullOrEmpty()) {

            val centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""

            val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""

            val userTkn = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""

            val userType = AppHelper.prefs?.getString("pref_user_type", "") ?: ""

            // An empty or "parent" user type, matched case-insensitively, loads the parent; any
            // other type loads the staff user.
            val flow = if (
                userType.isNullOrEmpty() || userType.equals("parent", true)
            ) {
                model.cart.loadParent(centreId, userId, userTkn)

            } else {
                model.catalog.loadReports(userId, centreId, userId, userTkn)
            }

            flow.onEach(
                action = ShopUserContinuation(model, null) as suspend (Any?) -> Unit

            ).launchIn(model.viewModelScope)
        }

        model.productsState.emit(
            RequestOptions(extra = true)
        )
    }
}
