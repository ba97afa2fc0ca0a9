package elterex

import app.error.ApiError
import au.com.dortelio.ui.hazardlogs.details.ElteRexDetailsViewModel

class ElteRexCollector(
    private val model: ElteRexDetailsViewModel
) : suspend (ApiError) -> Unit {
    override suspend fun invoke(error: ApiError) {
        // Each API error is passed on through eventFlow without filtering.
        model.sendError(model.eventFlow, error)
    }
}
