package app.camera

/** A capture session told when it has closed. */
class CaptureSession(private val onClosedListener: (CaptureSession) -> Unit) {
    fun onClosed(session: CaptureSession) {
        onClosedListener(session)
    }
}
