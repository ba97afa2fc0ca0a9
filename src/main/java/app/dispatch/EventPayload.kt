package app.dispatch

/** An analytics event handed to the change dispatcher. */
class EventPayload(@JvmField val name: String, @JvmField val params: android.os.Bundle?)
