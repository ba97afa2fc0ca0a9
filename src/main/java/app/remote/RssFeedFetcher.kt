package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi

/**
 * Holder is the only input, since the address that fetch loads is fixed.
 */
class RssFeedFetcher(val holder: MultiTargetHandler) {
    // Loads the RSS feed of a fixed news site
    suspend fun fetch() = (holder.target as RemoteApi).fetchUrlContent("https://thesector.com.au/rss/")
}
