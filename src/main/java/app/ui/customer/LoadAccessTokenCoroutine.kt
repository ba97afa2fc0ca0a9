/*
 * Emits an enabled event on the error flow, fetches an access token, then requests the customer,
 * and sends the response or the error to its handler in viewModelScope.
 */
package app.ui.customer

import androidx.lifecycle.viewModelScope
import app.model.RequestOptions
import au.com.dortelio.ui.evvelin.customer.CustomerAccountViewModel
import kotlinx.coroutines.launch

internal suspend fun CustomerAccountViewModel.loadAccessTokenCoroutine() {
    mutableErrorEvents.emit(
        RequestOptions(enabled = true)
    )
    val accessToken = repository.fetchData()
    client.fetchCustomer(accessToken, { response ->
        viewModelScope.launch { loadCustomerCoroutine(response) }
    }, { error ->
        viewModelScope.launch { showAddressErrorCoroutine(error) }
    })
}
