package app.camera

/** Tells its listener of capture session events. */
class CaptureSessionController(@JvmField val listener: Listener) {
    /** Told of a session event. */
    fun interface Listener {
        fun onSessionEvent()
    }
}
