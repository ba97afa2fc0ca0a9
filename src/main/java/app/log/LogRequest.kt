package app.log

/** A batch of log requests sent to the transport backend in one call. */
class LogRequest(@JvmField val logRequests: List<Any?>)
