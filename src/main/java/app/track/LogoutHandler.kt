/*
 * Routes an API error through handleResponse into the view model's mutable logout state.
 */
package app.track

import app.error.ApiError
import app.ui.handleResponse
import au.com.dortelio.ui.base.viewmodel.LogoutViewModel

suspend fun LogoutHandler(
   viewModel: LogoutViewModel,
   apiError: ApiError,
) {
   viewModel.handleResponse(viewModel.mutableLogoutState, apiError)
}
