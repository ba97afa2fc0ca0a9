package audio

/** What one read of an audio stream gave: its byte count and its timestamp in nanoseconds. */
class ReadResult(@JvmField val size: Int, @JvmField val timestampNs: Long)
