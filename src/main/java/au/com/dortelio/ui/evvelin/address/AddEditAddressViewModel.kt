package au.com.dortelio.ui.evvelin.address

import androidx.lifecycle.viewModelScope
import addressedit.SaveAddressRunner
import addressedit.updateAddressCoroutine
import app.bridge.MultiTargetHandler
import app.model.RequestOptions
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.storefront.StorefrontRepository
import app.ui.BaseViewModel

/**
 * Sends address creates and updates to the storefront repository. Each flow carries RequestOptions
 * (loading, error text or the address in extra): events the created address, errors the updated
 * one.
 */
@HiltViewModel
class AddEditAddressViewModel @Inject constructor(
    val client: StorefrontRepository,
    val addressRepository: MultiTargetHandler
) : BaseViewModel() {

    /**
     * With no replay, a state emitted while nothing is collecting is dropped, not held for a
     * later collector.
     */
    val mutableEvents = MutableSharedFlow<RequestOptions>()

    val events = mutableEvents

    val mutableErrors = MutableSharedFlow<RequestOptions>()

    val errors = mutableErrors

    init {
        // Two further shared flows are created here and never kept.
        MutableSharedFlow<Any>()
        MutableSharedFlow<Any>()
    }

    fun updateAddress(
        addressId: String,
        firstName: String,
        lastName: String,
        company: String,
        address1: String,
        address2: String,
        city: String,
        country: String,
        zip: String,
        phone: String
    ) {
        viewModelScope.launch {
            updateAddressCoroutine(addressId, firstName, lastName, company, address1, address2, city, country, zip, phone)
        }
    }

    fun saveAddresses(
        firstName: String,
        lastName: String,
        company: String,
        address1: String,
        address2: String,
        city: String,
        country: String,
        zip: String,
        phone: String
    ) {
        viewModelScope.launch {
            SaveAddressRunner(
                this@AddEditAddressViewModel, firstName, lastName, company, address1, address2, city, country, zip, phone
            ).invoke()
        }
    }

}
