package c1

/** The camera's video recorder (CameraX's Recorder). */
typealias h0_2 = androidx.camera.video.Recorder
