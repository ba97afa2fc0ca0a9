package app.logs

/** A log event handed to the change dispatcher. */
class LogEventData(@JvmField val message: String)
