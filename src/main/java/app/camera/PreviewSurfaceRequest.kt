package app.camera

/** A preview's surface request and the camera it is for. */
class PreviewSurfaceRequest(@JvmField val camera: CameraInfo) {
    /** What the camera can produce. */
    fun interface CameraInfo {
        fun supportsYuv(): Boolean
    }
}
