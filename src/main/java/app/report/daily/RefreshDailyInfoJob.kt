package app.report.daily

import app.error.ApiError
import au.com.dortelio.ui.report.dailyinfo.DailyViewModel
import kotlin.coroutines.Continuation

/**
 * Each state of a daily information submit (DailyViewModel.submitReport) as the screen reads it:
 * on status, where a recorded batch shows its message and reloads the list.
 */
class RefreshDailyInfoJob(
    private val viewModel: DailyViewModel,
    continuation: Continuation<Unit>?
) : suspend (ApiError) -> Unit {
    override suspend fun invoke(error: ApiError) = viewModel.handleResult(viewModel.statusFlow, error)
}
