/*
 * Routes the result of a cancel-booking call to the casual-detail event flow, according to the
 * kind of ApiError. A DefaultApiError emits enabled, an ApiMessageError emits its code and
 * message, and any other kind emits its data as extra.
 */
package app.ui.items

import app.norrotia.listeners.CancelBookingResult
import app.error.ApiError
import app.error.ApiMessageError
import app.error.DefaultApiError
import app.model.RequestOptions
import au.com.dortelio.ui.casualdetail.CasualDetailViewModel

class CasualDetailCollector(private val viewModel: CasualDetailViewModel) {
    suspend fun invoke(it: ApiError) {
        when (it) {
            is DefaultApiError -> viewModel.mutableEventState.emit(RequestOptions(enabled = true))
            is ApiMessageError -> viewModel.mutableEventState.emit(
                RequestOptions( count = it.code, label = it.message)
            )
            else -> {
                // data must be a CancelBookingResult or null here, or this cast throws.
                val resp = it.data as CancelBookingResult?
                if (resp?.result == "cancelled") {
                    // A "cancelled" result reloads the detail before the event is emitted.
                    viewModel.loadCasualDetail()
                }
                viewModel.mutableEventState.emit(RequestOptions(extra = it.data))
            }
        }
    }
}
