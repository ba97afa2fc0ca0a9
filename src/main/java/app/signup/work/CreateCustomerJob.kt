/*
 * Handles a Storefront customerCreate response during sign-up. Failures go to the events flow as
 * labelled RequestOptions. A created customer is mapped and stored, and then a sign-in action is
 * launched with the same email and password.
 */
package app.signup.work

import androidx.lifecycle.viewModelScope
import app.model.RequestOptions
import app.storefront.StorefrontMapper
import au.com.dortelio.ui.evvelin.signup.SignUpViewModel
import com.shopify.buy3.GraphResponse
import com.shopify.buy3.Storefront
import kotlinx.coroutines.launch

suspend fun SignUpViewModel.CreateCustomerJob(
    response: GraphResponse<*>, email: String, password: String
) {
    // Missing response data and a null customerCreate both end the job here with the generic
    // label, before any repository call.
    val payload = (response.data as Storefront.Mutation?)?.customerCreate ?: run {
        _events.emit(RequestOptions(label = "Unknown error"))
        return
    }

    (response.data as Storefront.Mutation?)?.customerCreate?.let { data ->
        if (data.customer == null) {
            // Only the first user error's message is shown, and an empty error list also falls
            // back to the generic label.
            data.customerUserErrors?.let { errors ->
                _events.emit(
                    RequestOptions(
                        label = errors.firstOrNull()?.message
                            ?: "Unknown error"
                    )
                )
            } ?: run {
                _events.emit(
                    RequestOptions(
                        label = "Unknown error"
                    )
                )
            }
            return
        }

        data.customer?.let { customer ->
            repository.requestCustomerData(StorefrontMapper.mapCustomer(customer))
            // The sign-in step runs in a new viewModelScope coroutine, so this job returns without
            // waiting for it.
            viewModelScope.launch {
                SignUpSuspendAction(this@CreateCustomerJob, email, password, null).invokeSuspend(Unit)
            }
        }
    }
}
