package eventdetail.callbacks

import app.error.ApiError
import au.com.dortelio.ui.eventdetail.EventDetailViewModel

class EventDetailStatusCollector(private val viewModel: EventDetailViewModel) : suspend (ApiError) -> Unit {
    override suspend fun invoke(data: ApiError) {
        // Same as the data collector, but errors are applied to the RSVP events.
        viewModel.handleError(viewModel._events, data)
    }
}
