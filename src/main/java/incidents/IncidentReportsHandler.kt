package incidents

import app.error.ApiError
import app.error.ApiPayloadError
import au.com.dortelio.ui.parentincidentreports.MelraRioReportsViewModel

/**
 * Hands a loaded list of a child's injury reports to the view model's events; the loading state
 * and errors are not passed on.
 */
class IncidentReportsHandler(private val viewModel: MelraRioReportsViewModel) : suspend (ApiError) -> Unit {

    override suspend fun invoke(result: ApiError) {
        if (result is ApiPayloadError) {
            viewModel.mutableEvents.emit(result.payload)
        }
    }
}
