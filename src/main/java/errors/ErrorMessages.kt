package errors

/** Names used in error messages. */
object ErrorMessages {
    private val CODEC_STATES = arrayOf(
        "CONFIGURED", "STARTED", "PAUSED", "STOPPING", "PENDING_START", "PENDING_START_PAUSED",
        "PENDING_RELEASE", "ERROR", "RELEASED"
    )

    /** The name of codec state [state]. */
    @JvmStatic
    fun stateName(state: Int): String = CODEC_STATES.getOrElse(state) { "UNKNOWN($state)" }
}
