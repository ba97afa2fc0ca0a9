/*
 * Passes the API error to the view model's handleError together with its loading state.
 */
package roster

import app.error.ApiError
import au.com.dortelio.ui.roster.RosterViewModel

internal suspend fun refreshRosterError(
    viewModel: RosterViewModel,
    it: ApiError
) {
    viewModel.handleError(
        viewModel.loading,
        it
    )
}
