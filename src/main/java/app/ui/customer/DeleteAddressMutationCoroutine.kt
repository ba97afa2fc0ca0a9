/*
 * Emits an enabled loading event, fetches an access token, then asks the client to delete the
 * address.
 */
package app.ui.customer

import androidx.lifecycle.viewModelScope
import app.model.RequestOptions
import au.com.dortelio.ui.evvelin.customer.CustomerAccountViewModel
import kotlinx.coroutines.launch

internal suspend fun CustomerAccountViewModel.deleteAddressMutationCoroutine(
    addressId: String,
) {
    mutableLoadingState.emit(
        RequestOptions(enabled = true)
    )
    val accessToken = repository.fetchData()
    // Both callbacks launch in viewModelScope because their handlers are suspend functions.
    client.deleteCustomerAddress(accessToken, addressId, { response ->
        viewModelScope.launch { deleteAddressCoroutine(response) }
    }, { error ->
        viewModelScope.launch { showDeleteErrorCoroutine(error) }
    })
}
