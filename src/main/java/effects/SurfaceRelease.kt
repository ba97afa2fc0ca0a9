package effects

import android.graphics.SurfaceTexture
import android.view.Surface
import androidx.core.util.Consumer
import camera.CameraSurfaceRequest

/** Releases a processor's input texture and surface once the request is done with them. */
class SurfaceRelease(
    private val processor: SurfaceProcessor,
    private val request: CameraSurfaceRequest,
    private val texture: SurfaceTexture,
    private val surface: Surface
) : Consumer<Any?> {
    override fun accept(value: Any?) {
        texture.setOnFrameAvailableListener(null)
        texture.release()
        surface.release()
        processor.inputCount--
    }
}
