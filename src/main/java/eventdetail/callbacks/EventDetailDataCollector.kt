package eventdetail.callbacks

import app.error.ApiError
import au.com.dortelio.ui.eventdetail.EventDetailViewModel

class EventDetailDataCollector(private val viewModel: EventDetailViewModel) :
    suspend (ApiError) -> Unit {
    /**
     * Forwards each API error to handleError against the selection (the event's state).
     */
    override suspend fun invoke(data: ApiError) {
        viewModel.handleError(viewModel._selection, data)
    }
}
