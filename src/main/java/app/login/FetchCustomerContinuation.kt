/*
 * Handles a customer query response. A missing customer emits an "Unknown error" status and stops.
 * Otherwise the customer is mapped through StorefrontMapper, passed to the repository, and then a
 * status with extra set is emitted.
 */
package app.login

import app.model.RequestOptions
import app.storefront.StorefrontMapper
import au.com.dortelio.ui.evvelin.login.LoginViewModel
import com.shopify.buy3.GraphResponse
import com.shopify.buy3.Storefront

internal suspend fun fetchCustomerContinuation(response: GraphResponse<Storefront.QueryRoot>, model: LoginViewModel) {
    val customer = response.data?.customer ?: run {
        model.status.emit(RequestOptions(label = "Unknown error"))
                    return
                }

    val customer1 = response.data?.customer ?: return
                val mappedObj = customer1.let { newCustomer ->
        StorefrontMapper.mapCustomer(customer = newCustomer)
                }
                model.productRepository.requestCustomerData(mappedObj)
                // Emitted only after requestCustomerData has returned.
                model.status.emit(RequestOptions(extra = true))
            }
