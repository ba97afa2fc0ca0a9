package app.audio

/** An audio source's state (0 configured, 1 started, 2 released), stopped or closed on request. */
class AudioCapture(private val onStop: () -> Unit, private val onClose: () -> Unit) {
    @JvmField var state: Int = 0
    @JvmField var closeRequested: Boolean = false

    fun setState(newState: Int) {
        state = newState
    }

    fun stopCapture() {
        onStop()
    }

    fun close() {
        onClose()
    }
}
