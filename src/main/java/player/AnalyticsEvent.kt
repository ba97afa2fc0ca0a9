package player

/** An analytics event: when it happened, its payload and its kind. */
class AnalyticsEvent(@JvmField val eventTime: Any?, @JvmField val payload: Any?, @JvmField val kind: Int)
