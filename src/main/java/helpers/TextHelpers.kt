package helpers

/** Names of recorder states for log messages. */
object TextHelpers {
    private val SOURCE_STATES = arrayOf("ACTIVE_STREAMING", "ACTIVE_NON_STREAMING", "INACTIVE")

    @JvmStatic
    fun sourceStateName(state: Int): String = SOURCE_STATES.getOrElse(state - 1) { "UNKNOWN($state)" }
}
