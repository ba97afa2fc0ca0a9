package app.camera

/** The states of a camera device, by number. */
object CameraState {
    private val NAMES = arrayOf(
        "RELEASED", "RELEASING", "INITIALIZED", "PENDING_OPEN", "CLOSING", "REOPENING_QUIRK", "REOPENING", "OPENING",
        "OPENED", "CONFIGURED"
    )

    @JvmStatic
    fun ordinalOf(state: Int): Int = state

    @JvmStatic
    fun nameOf(state: Int): String = NAMES.getOrElse(state) { "UNKNOWN($state)" }
}
