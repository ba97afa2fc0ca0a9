package camera2

/** One capture session of a camera; [close] ends it. */
class CaptureSession {
    @Volatile
    var closed: Boolean = false
        private set

    fun close() {
        closed = true
    }
}
