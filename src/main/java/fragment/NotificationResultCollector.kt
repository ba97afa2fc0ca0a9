/*
 * Passes an ApiResult to the view model's emitResult with _listChannel as the target flow, and
 * holds no state of its own.
 */
package fragment

import au.com.dortelio.ui.notifications.NotificationsViewModel
import app.error.ApiResult

class NotificationResultCollector(private val viewModel: NotificationsViewModel) {
    suspend fun run(result: ApiResult) {
        viewModel.emitResult(viewModel._listChannel, result)
    }
}
