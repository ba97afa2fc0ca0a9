package au.com.dortelio.ui.evvelin.cart

import androidx.lifecycle.viewModelScope
import au.com.dortelio.domain.model.UICart
import app.bridge.MultiTargetHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.storefront.StorefrontRepository
import app.ui.BaseViewModel
import javax.inject.Inject

@HiltViewModel
class CartViewModel @Inject constructor(
    val client: StorefrontRepository,
    val repository: MultiTargetHandler
): BaseViewModel(){
    /**
     * These shared flows have no replay, so values emitted while nothing is collecting are
     * dropped.
     */
    private val _errorEvents = MutableSharedFlow<String>()
    private val _cartEvents = MutableSharedFlow<UICart>()
    private val _loadingState = MutableSharedFlow<Boolean>()
    val errorEvents = _errorEvents
    val cartEvents = _cartEvents
    val loadingState = _loadingState
    /**
     * This stays null until a cart is stored here. The activity reads its note and checkout URL
     * from it.
     */
    var cart: UICart? = null
    /**
     * Loads the current cart.
     */
    fun queryCoroutine() {
        // Each call launches its own coroutine in viewModelScope. Overlapping requests are not
        // serialised, and all of them are cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            CartTokenQueryCoroutine(
                client = client,
                repository = repository,
                dispatchedEvents = listOf(
                    dispatchEvent(_loadingState, Event.ShowLoading(message = null))
                )
            ).publish(viewModel = this@CartViewModel)
        }
    }

    /**
     * Updates the quantity of a cart line.
     */
    fun updateCartItemLine(lineId: String, merchandiseId: String, quantity: Int) {
        viewModelScope.launch {
            CartLineUpdateRequest(
                client = client,
                repository = repository,
                id = lineId,
                merchandiseId = merchandiseId,
                quantity = quantity,
                dispatchedEvents = listOf(
                    dispatchEvent(_loadingState, Event.ShowLoading(message = null))
                )
            ).publish(viewModel = this@CartViewModel)
        }
    }

    fun removeCartItemLine(lineId: String) {
        viewModelScope.launch {
            CartLineRemoveRequest(
                client = client,
                repository = repository,
                id = lineId,
                dispatchedEvents = listOf(
                    dispatchEvent(_loadingState, Event.ShowLoading(message = null))
                )
            ).publish(viewModel = this@CartViewModel)
        }
    }

    /**
     * Only the note is sent. Checkout opens on a later tap, once the stored cart note equals the
     * typed text.
     */
    fun updateCartNote(note: String) {
        viewModelScope.launch {
            CartNoteUpdateRequest(
                client = client,
                repository = repository,
                note = note,
                dispatchedEvents = listOf(
                    dispatchEvent(_loadingState, Event.ShowLoading(message = null))
                )
            ).publish(viewModel = this@CartViewModel)
        }
    }
}
