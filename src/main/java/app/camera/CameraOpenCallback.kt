package app.camera

/** Reopens a camera after a delay; [camera] is the camera, forced open when [shouldForceOpen]. */
class CameraOpenCallback(@JvmField val camera: Camera, private val forceOpen: Boolean) {
    fun shouldForceOpen(): Boolean = forceOpen

    /** The camera being reopened and its state. */
    class Camera {
        @JvmField var state: Int = 0

        fun forceOpen(fromScheduledCameraReopen: Boolean) {
            state = 7
        }

        fun open(fromScheduledCameraReopen: Boolean) {
            state = 7
        }
    }
}
