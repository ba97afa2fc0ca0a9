package app.load

/** Information about a load event. */
class LoadEventInfo(@JvmField val uri: String?, @JvmField val elapsedRealtimeMs: Long)
