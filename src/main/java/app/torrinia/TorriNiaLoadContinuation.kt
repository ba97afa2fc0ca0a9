/*
 * Turns one load result into a RequestOptions value and writes it to the view model's
 * mutableUiState. A payload result carries the sorted user list, with users whose id appears in
 * selectedUsers flagged as checked. A message result carries its code and message, and any other
 * result sets only enabled.
 */
package app.torrinia

import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.model.RequestOptions
import comparators.ComparatorFactory as SortComparator
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.torrinia.TorriNiaViewModel

// Publishes each load result to the view model's UI state, marking users already in the selection as selected
class TorriNiaLoadContinuation(
    val viewModel: TorriNiaViewModel,
    val selectedUsers: ArrayList<UserModel>
) : suspend (ApiError) -> Unit {
    override suspend fun invoke(result: ApiError) {
        when(result) {
            is ApiPayloadError -> {
                // A null payload gives a null extra rather than an empty list.
                val payload = result.payload as List<UserModel>?
                val merged = payload?.map { user ->
                    val matched = selectedUsers.firstOrNull { user.id == it.id }
                    if (matched != null) {
                        user.isChecked = true
                    }
                    user
                }
                val ui = RequestOptions(extra = merged?.sortedWith(SortComparator(14)))
                viewModel.mutableUiState.value = ui
            }
            is ApiMessageError -> {
                val ui = RequestOptions(count = result.code, label = result.message)
                viewModel.mutableUiState.value = ui
            }
            else -> {
                val ui = RequestOptions(enabled = true)
                viewModel.mutableUiState.value = ui
            }
        }
    }
}
