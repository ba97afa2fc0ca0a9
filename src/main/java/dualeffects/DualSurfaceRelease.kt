package dualeffects

import android.graphics.SurfaceTexture
import android.view.Surface
import androidx.core.util.Consumer

/** Releases a dual processor's input texture and surface once the request is done with them. */
class DualSurfaceRelease(
    private val processor: DualSurfaceProcessor,
    private val texture: SurfaceTexture,
    private val surface: Surface
) : Consumer<Any?> {
    override fun accept(value: Any?) {
        texture.setOnFrameAvailableListener(null)
        texture.release()
        surface.release()
        processor.activeInputs--
    }
}
