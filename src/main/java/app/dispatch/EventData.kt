package app.dispatch

/** Data of an event handed to the change dispatcher. */
class EventData(@JvmField val key: String, @JvmField val value: Any?)
