/*
 * Suspending callback that passes an optional ApiError, null included, together with the view
 * model's uiState to emitResult.
 */
package staffprofile

import app.error.ApiError
import app.ui.emitResult
import au.com.dortelio.ui.staffprofile.StaffProfileViewModel

class StaffProfileLoader(private val viewModel: StaffProfileViewModel) : suspend (ApiError?) -> Unit {
    override suspend fun invoke(error: ApiError?) {
        viewModel.emitResult(viewModel.uiState, error)
    }
}
