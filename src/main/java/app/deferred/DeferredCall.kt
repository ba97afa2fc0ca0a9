package app.deferred

import app.camera.CameraInitTask
import app.camera.CameraRuntime

/** A call made later, picked by [kind] (2: initialise the camera runtime). */
class DeferredCall(@JvmField val kind: Int, @JvmField val target: Any?) {
    fun call(): Any? {
        when (kind) {
            2 -> (target as CameraRuntime).initialized = true
        }
        return null
    }
}
