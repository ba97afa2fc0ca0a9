package app.eventstore

/** One metadata field of a stored event. */
data class EventField(@JvmField val name: String, @JvmField val value: String)
