package recorder

/** One recording of a recorder. */
class RecordingSession(@JvmField val id: Long)
