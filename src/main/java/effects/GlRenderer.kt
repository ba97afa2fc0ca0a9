package effects

import android.view.Surface
import app.opengl.ColorFormat
import java.util.concurrent.atomic.AtomicBoolean

/** The GL renderer of a surface processor: its thread, input texture(s) and output surfaces. */
class GlRenderer {
    @JvmField val initialized = AtomicBoolean(false)
    @JvmField val ready: AtomicBoolean = initialized
    @JvmField var glThread: Thread? = null
    @JvmField var renderThread: Thread? = null
    @JvmField var textureId: Int = -1
    @JvmField var primaryTextureId: Int = -1
    @JvmField var secondaryTextureId: Int = -1
    @JvmField val outputSurfaces = ArrayList<Surface>()
    @JvmField var inputFormat: ColorFormat = ColorFormat.DEFAULT
    @JvmField var config: Any? = null

    /** Applies [config] (the renderer's shader setup for the current input format). */
    fun applyConfig(config: Any?) {
        this.config = config
    }

    fun registerOutputSurface(surface: Surface) {
        outputSurfaces.add(surface)
    }

    fun attachOutputSurface(surface: Surface) {
        outputSurfaces.add(surface)
    }

    fun unregisterOutputSurface(surface: Surface) {
        outputSurfaces.remove(surface)
    }
}
