package quirks

/** Camera quirks (CameraX's Quirks). */
typealias QuirkSet = androidx.camera.core.impl.Quirks
