package au.com.dortelio.ui.evvelin.customer

import androidx.lifecycle.viewModelScope
import app.model.RequestOptions
import app.ui.customer.deleteAccountCoroutine
import app.ui.customer.deleteAddressMutationCoroutine
import app.ui.customer.loadAccessTokenCoroutine
import app.bridge.MultiTargetHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.storefront.StorefrontRepository
import app.ui.BaseViewModel
import javax.inject.Inject

@HiltViewModel
class CustomerAccountViewModel @Inject constructor(
    val client: StorefrontRepository,
    val repository: MultiTargetHandler
): BaseViewModel(){
    /**
     * Each flow carries RequestOptions (loading, error text or the result in extra): error events
     * the customer's addresses (default address id in payload), loading state the deleted
     * address id, account events true once the customer is logged out or deleted.
     */
    val mutableErrorEvents = MutableSharedFlow<RequestOptions>()
    val mutableDeleteEvents = MutableSharedFlow<RequestOptions>()
    val mutableLoadingState = MutableSharedFlow<RequestOptions>()
    val errorEvents = mutableErrorEvents
    val accountEvents = mutableDeleteEvents
    val loadingState = mutableLoadingState
    /**
     * Loads the customer of the stored access token, with its addresses.
     */
    fun loadAccessToken() {
        viewModelScope.launch { loadAccessTokenCoroutine() }
    }

    /**
     * Like loadAccessToken, this and deleteCustomerAddress read the stored access token when
     * their request is built.
     */
    fun queryAddressList() {
        viewModelScope.launch { loadAccessTokenCoroutine() }
    }

    fun deleteCustomerAddress(id: String) {
        viewModelScope.launch { deleteAddressMutationCoroutine(id) }
    }

    fun deleteCustomerAccount() {
        viewModelScope.launch { deleteAccountCoroutine() }
    }

    fun logout() {
        // The stored customer login is cleared before the account event is emitted, so observers
        // see the reset state last.
        viewModelScope.launch {
            repository.requestAllData()
            mutableDeleteEvents.emit(RequestOptions(extra = true))
        }
    }
}
