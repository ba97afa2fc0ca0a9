/*
 * Adapts a RosterViewModel into a suspending ApiError callback: each invoked error goes through
 * handle onto the view model's navigationEvents.
 */
package roster

import au.com.dortelio.ui.roster.RosterViewModel
import app.ui.send
import app.error.ApiError

class RosterEventHandler(
    private val viewModel: RosterViewModel
) : suspend (ApiError) -> Unit {

    override suspend fun invoke(event: ApiError) = handle(event)

    suspend fun handle(event: ApiError) {
        viewModel.send(viewModel.navigationEvents, event)
    }
}
