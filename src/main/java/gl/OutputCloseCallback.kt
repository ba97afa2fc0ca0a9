package gl

import androidx.core.util.Consumer
import dualeffects.DualSurfaceProcessor
import effects.OutputSurface
import effects.SurfaceProcessor

/**
 * Told when a processor's output closes; [kind] picks the processor (3 single, 4 dual): the
 * output's surface leaves the renderer and the map.
 */
class OutputCloseCallback(
    @JvmField val kind: Int,
    private val processor: Any,
    private val output: OutputSurface
) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            3 -> {
                val single = processor as SurfaceProcessor
                val surface = single.outputs.remove(output)
                if (surface != null) single.renderer.unregisterOutputSurface(surface)
            }
            4 -> {
                val dual = processor as DualSurfaceProcessor
                val surface = dual.outputSurfaces.remove(output)
                if (surface != null) dual.glRenderer.unregisterOutputSurface(surface)
            }
        }
    }
}
