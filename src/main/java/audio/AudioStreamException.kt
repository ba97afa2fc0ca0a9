package audio

/** An audio stream failed to start or read. */
class AudioStreamException @JvmOverloads constructor(message: String? = null, cause: Throwable? = null) :
    Exception(message, cause)
