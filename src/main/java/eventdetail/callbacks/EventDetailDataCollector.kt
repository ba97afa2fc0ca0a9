package eventdetail.callbacks

import app.error.ApiError
import au.com.dortelio.ui.eventdetail.EventDetailViewModel

class EventDetailDataCollector(private val viewModel: EventDetailViewModel) :
    suspend (ApiError) -> Unit {
    /**
     * Forwards each API error to handleApiError against stateHolder.
     */
    override suspend fun invoke(data: ApiError) {
        viewModel.handleApiError(viewModel.stateHolder, data)
    }
}
