package callbacks

import camera.CameraSurfaceRequest
import effects.SurfaceProcessor

/**
 * A callback with a role picked by [kind]: kind 29 is a surface processor's transform listener of
 * a surface request (it keeps the latest transformation info on the processor's request).
 */
class MergedCallback(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) {
    @JvmField
    var latest: Any? = null

    fun onTransformationInfoUpdate(info: Any?) {
        when (kind) {
            29 -> {
                first as SurfaceProcessor
                second as CameraSurfaceRequest
                latest = info
            }
        }
    }
}
