/*
 * Passes the API error to the view model's handleError together with its emptyState.
 */
package roster

import app.error.ApiError
import au.com.dortelio.ui.roster.RosterViewModel

internal suspend fun syncRosterError(
    viewModel: RosterViewModel,
    apiError: ApiError
) {
    viewModel.handleError(
        viewModel.emptyState,
        apiError
    )
}
