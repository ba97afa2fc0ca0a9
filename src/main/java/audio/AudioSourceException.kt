package audio

/** An audio source failed. */
class AudioSourceException(message: String?, cause: Throwable? = null) : Exception(message, cause)
