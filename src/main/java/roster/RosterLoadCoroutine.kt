/*
 * Passes the API error to the view model's handleError together with its refreshState.
 */
package roster

import app.error.ApiError
import au.com.dortelio.ui.roster.RosterViewModel

internal suspend fun loadRosterError(
    viewModel: RosterViewModel,
    apiError: ApiError
){
    viewModel.handleError(
        viewModel.refreshState,
        apiError
    )
}
