/*
 * Listens for frames from two camera textures and, on each callback, latches the newest image of
 * both. It also keeps a count of live inputs and a map of output surfaces.
 */
package dualeffects

import android.graphics.SurfaceTexture
import android.os.Handler
import android.view.Surface
import effects.GlRenderer
import effects.OutputSurface
import java.util.concurrent.Executor

/** Renders two cameras' frames (primary and secondary textures) to its output surfaces. */
class DualSurfaceProcessor(
    @JvmField val processorExecutor: Executor,
    @JvmField val frameHandler: Handler,
    @JvmField val glRenderer: GlRenderer
) : SurfaceTexture.OnFrameAvailableListener {
    /**
     * Count of live input surfaces; DualSurfaceRelease lowers it by one each time it releases a
     * texture and its surface.
     */
    @JvmField var activeInputs: Int = 0
    @JvmField var primaryTexture: SurfaceTexture? = null
    @JvmField var secondaryTexture: SurfaceTexture? = null
    @JvmField val outputSurfaces: MutableMap<OutputSurface, Surface> = LinkedHashMap()

    /**
     * Both textures are updated whichever one fired, and a texture that is still null is skipped.
     */
    override fun onFrameAvailable(surfaceTexture: SurfaceTexture) {
        primaryTexture?.updateTexImage()
        secondaryTexture?.updateTexImage()
    }
}
