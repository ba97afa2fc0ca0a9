package au.com.dortelio.ui.evvelin.customer

import androidx.lifecycle.viewModelScope
import au.com.dortelio.domain.model.UIAccount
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
    private val _errorEvents = MutableSharedFlow<String>()
    private val _accountEvents = MutableSharedFlow<UIAccount>()
    private val _loadingState = MutableSharedFlow<Boolean>()
    val errorEvents = _errorEvents
    val accountEvents = _accountEvents
    val loadingState = _loadingState
    /**
     * Loads the customer access token.
     */
    fun loadAccessToken() {
        viewModelScope.launch {
            LoadAccessTokenCoroutine(
                client = client,
                repository = repository,
                dispatchedEvents = listOf(
                    dispatchEvent(_loadingState, Event.ShowLoading(message = null))
                )
            ).publish(viewModel = this@CustomerAccountViewModel)
        }
    }

    /**
     * Unlike loadAccessToken, this and deleteCustomerAddress publish directly rather than inside
     * viewModelScope.launch.
     */
    fun queryAddressList() = CustomerAddressQueryCoroutine(
        client = client,
        repository = repository,
        token = getCurrentToken(),
        dispatchedEvents = listOf(
            dispatchEvent(_loadingState, Event.ShowLoading(message = null))
        )
    ).publish(viewModel = this)

    fun deleteCustomerAddress(id: String) = DeleteCustomerAddressRequest(
        client = client,
        repository = repository,
        token = getCurrentToken(),
        addressId = id,
        dispatchedEvents = listOf(
            dispatchEvent(_loadingState, Event.ShowLoading(message = null))
        )
    ).publish(viewModel = this)

    fun deleteCustomerAccount() {
        DeleteAccountRequest(
            client = client,
            repository = repository,
            dispatchedEvents = listOf(
                dispatchEvent(_loadingState, Event.ShowLoading(message = null))
            )
        ).publish(viewModel = this)
    }

    fun logout() {
        // The stored login and the client session are cleared before the empty account is emitted,
        // so observers see the reset state last.
        LocalPreference.clearLogin()
        client.logout()
        // Reset UI state
        viewModelScope.launch {
            _accountEvents.emit(UIAccount())
        }
    }

    /**
     * Get current customer access token from cache
     */
    private fun getCurrentToken(): String {
        // This returns an empty string when no token is cached, so callers always get a non-null
        // value.
        return repository.getCache<String>(
            SharedPreferenceManager.CUSTOMER_ACCESS_TOKEN,
            String::class.java
        ) ?: ""
    }
}
