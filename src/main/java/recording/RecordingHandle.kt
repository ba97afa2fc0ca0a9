package recording

/** A handle to a recording in progress. */
class RecordingHandle(@JvmField val id: Long)
