package app.session

/** A session lifecycle event sent to analytics. */
class SessionEvent(@JvmField val eventType: String, @JvmField val sessionId: String, @JvmField val timestampUs: Long)
