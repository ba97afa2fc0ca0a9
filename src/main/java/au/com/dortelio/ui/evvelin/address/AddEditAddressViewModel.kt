package au.com.dortelio.ui.evvelin.address

import androidx.lifecycle.viewModelScope
import au.com.dortelio.domain.model.UIAddress
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import repository.AddressRepository
import app.storefront.StorefrontRepository
import app.ui.BaseViewModel

/**
 * Sends address creates and updates to the storefront repository. The resulting address goes to
 * events, and any failure goes to errors as its message.
 */
@HiltViewModel
class AddEditAddressViewModel @Inject constructor(
    val client: StorefrontRepository,
    val addressRepository: AddressRepository?
) : BaseViewModel() {

    /**
     * With no replay, an address emitted while nothing is collecting is dropped, not held for a
     * later collector.
     */
    private val _events = MutableSharedFlow<UIAddress>()

    val events = _events

    private val _errors = MutableSharedFlow<String>()

    val errors = _errors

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
            try {
                _events.emit(
                    client.updateAddress(
                        addressId, firstName, lastName, company, address1, address2, city, country, zip, phone
                    )
                )
            } catch (e: Exception) {
                // An exception with no message is reported as an empty string.
                _errors.emit(e.message.orEmpty())
            }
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
            try {
                _events.emit(
                    client.addAddress(firstName, lastName, company, address1, address2, city, country, zip, phone)
                )
            } catch (e: Exception) {
                _errors.emit(e.message.orEmpty())
            }
        }
    }

}
