package app.audio

/** An audio source's state (1 configured, 2 started), stopped or closed on request. */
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
