package impl

/** Camera quirks (CameraX's Quirks). */
typealias Quirks = androidx.camera.core.impl.Quirks
