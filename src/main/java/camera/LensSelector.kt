package camera

/** Picks a camera by lens (CameraX's CameraSelector). */
typealias LensSelector = androidx.camera.core.CameraSelector
