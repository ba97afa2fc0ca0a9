package k0

/** The time base of the camera's input frames. */
typealias m2_2 = androidx.camera.core.impl.Timebase
