package app.requests

import androidx.collection.SimpleArrayMap

/** Shares one pending request per key. */
class RequestDeduplicator {
    @JvmField
    val pending = SimpleArrayMap<String, Any?>()
}
