/*
 * Passes the API error to the view model's handleError together with its messageEvents.
 */
package roster

import app.error.ApiError
import au.com.dortelio.ui.roster.RosterViewModel

internal suspend fun statusRosterError(
    viewModel: RosterViewModel,
    it: ApiError
) {
    viewModel.handleError(
        viewModel.messageEvents,
        it
    )
}
