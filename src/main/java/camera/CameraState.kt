package camera

/** The states of a capture session, by number. */
object CameraState {
    private val NAMES = arrayOf(
        "UNINITIALIZED", "INITIALIZED", "GET_SURFACE", "OPENING", "OPENED", "CLOSED", "RELEASING", "RELEASED"
    )

    @JvmStatic
    fun of(state: Int): Int = state

    @JvmStatic
    fun ordinalOf(state: Int): Int = state

    @JvmStatic
    fun name(state: Int): String = NAMES.getOrElse(state) { "UNKNOWN" }
}
