package player

/** A playback error. */
class PlayerError(message: String?, cause: Throwable? = null) : Exception(message, cause)
