/*
 * Handles the two clicks on the request-access screen. Submitting validates the email field, then,
 * in the view model's scope, emits a UiState and the email lookup's result on the events flow. Any
 * other click opens the terms page in a viewer.
 */
package app.requestaccess

import android.view.View
import androidx.lifecycle.viewModelScope
import au.com.dortelio.R
import app.dortelio.helper.AppHelper
import state.UiState
import app.ui.emitResult
import kotlinx.coroutines.launch

// which == 0 submits the access request, any other value opens the terms page
class RequestAccessClickListener(
    private val fragment: RequestAccessFragment,
    private val which: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (which) {
            0 -> {
                // If validation fails, no lookup is started.
                if (AppHelper.validate(true, fragment.binding.requestAccessEdtEmail.inputView)) {
                    val viewModel = fragment.viewModel
                    // Strips leading and trailing characters up to and including space, so tabs
                    // and newlines go too.
                    val email = fragment.binding.requestAccessEdtEmail.text.trim { it <= ' ' }
                    viewModel.viewModelScope.launch {
                        // Emitted before the lookup starts, so observers receive UiState(true)
                        // ahead of the lookup result.
                        viewModel.events.emit(UiState(true))
                        viewModel.emitResult(viewModel.events, viewModel.repository.requestEmailLookup(email))
                    }
                }
            }

            else -> {
                AppHelper.openUrlInViewer(
                    fragment.requireBaseActivity(),
                    "https://www.company.example/eula.html",
                    fragment.getString(R.string.term_and_conditions)
                )
            }
        }
    }
}
