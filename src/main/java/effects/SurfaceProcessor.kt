package effects

import android.graphics.SurfaceTexture
import android.os.Handler
import android.view.Surface
import java.util.concurrent.Executor

/** Renders camera frames from its input textures to its output surfaces on its GL thread. */
class SurfaceProcessor(
    @JvmField val executor: Executor,
    @JvmField val handler: Handler,
    @JvmField val renderer: GlRenderer
) : SurfaceTexture.OnFrameAvailableListener {
    @JvmField val frameListeners: MutableList<FrameListener> = ArrayList()
    @JvmField val outputs: MutableMap<OutputSurface, Surface> = LinkedHashMap()
    @JvmField var inputCount: Int = 0

    override fun onFrameAvailable(surfaceTexture: SurfaceTexture) {
        surfaceTexture.updateTexImage()
        for (listener in frameListeners) listener.onFrame(surfaceTexture.timestamp)
    }
}
