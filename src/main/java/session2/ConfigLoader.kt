package session2

/** Brings the session settings up to date: the remote ones through [fetcher]. */
class ConfigLoader(private val fetcher: RemoteConfigFetcher) {

    suspend fun load() {
        fetcher.fetch()
    }
}
