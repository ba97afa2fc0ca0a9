package app.ui.list2

import app.network.ServerSettings
import com.prof18.rssparser.RssParser

import app.model.RequestOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun EventsViewModel.syncParentNews() {
    // The isRen request goes out before any network work starts.
    events.emit(RequestOptions(enabled = true))
    try {
        // The feed is fetched and parsed on the IO dispatcher, and the news is emitted only after
        // it returns.
        val result = withContext(Dispatchers.IO) {
            RssParser().getRssChannel(ServerSettings.url(ServerSettings.RSS_FEED_URL))
        }
        events.emit(RequestOptions(extra = result.items))
    } catch (e: Exception) {
        // An exception from the fetch or the emit is reported as a result with null data.
        events.tryEmit(RequestOptions(extra = null))
    }
}
