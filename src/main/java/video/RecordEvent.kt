package video

/** An event of a recording: its kind (a finalize reason) and error. */
class RecordEvent(@JvmField val kind: Int, @JvmField val error: Throwable?)
