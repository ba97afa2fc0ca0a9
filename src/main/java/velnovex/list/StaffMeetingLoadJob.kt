package velnovex.list

import app.error.ApiError
import app.ui.handleResponse
import au.com.dortelio.ui.velnovex.list.StaffMeetingViewModel

/**
 * Hands the error to handleResponse together with this view model's state.
 */
suspend fun StaffMeetingViewModel.loadVelnoVex(error: ApiError) {
    handleResponse(state, error)
}

/** The meeting list's collector: each result goes to [loadVelnoVex]. */
class StaffMeetingLoadJob(private val viewModel: StaffMeetingViewModel) : suspend (ApiError) -> Unit {
    override suspend fun invoke(p1: ApiError) = viewModel.loadVelnoVex(p1)
}
