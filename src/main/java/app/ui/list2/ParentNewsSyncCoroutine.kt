package app.ui.list2

import app.config.ConfigRepository
import app.data.CommentRepository
import app.model.RequestOptions
import app.network.HttpClient
import app.network.HttpClientBuilder
import app.service.CallService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun EventsViewModel.syncParentNews() {
    // The isRen request goes out before any network work starts.
    events.emit(RequestOptions(enabled = true))
    val httpClient = HttpClient(HttpClientBuilder())
    val callService = CallService(9, httpClient)

    val dal = CommentRepository(
        service = callService,
        prefs = ConfigRepository(null, Dispatchers.IO)
    )
    try {
        // fetch runs on the repository's own context, and the news is emitted only after it
        // returns.
        val result = withContext(dal.context) {
            dal.fetch()
        }
        events.emit(RequestOptions(extra = result.parentNews))
    } catch (e: Exception) {
        // An exception from the fetch or the emit is reported as a result with null data.
        events.tryEmit(RequestOptions(extra = null))
    }
}
