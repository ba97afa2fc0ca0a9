package session2

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Fetches the remote session settings with [doFetch], one fetch at a time. */
class RemoteConfigFetcher(private val doFetch: suspend () -> Unit) {
    private val fetchState = Mutex()

    suspend fun fetch() {
        fetchState.withLock { doFetch() }
    }
}
