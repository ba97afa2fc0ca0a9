package camera

import android.util.Size
import android.view.Surface
import androidx.core.util.Consumer
import java.util.concurrent.Executor

/**
 * A request for a surface of [resolution] (for the [primary] or the secondary camera of a dual
 * setup): the processor provides one and is told when it can be released.
 */
class CameraSurfaceRequest(
    @JvmField val resolution: Size,
    @JvmField val primary: Boolean,
    @JvmField val surfaceRequest: androidx.camera.core.SurfaceRequest? = null
) {
    @JvmField var surface: Surface? = null
    private var transformListener: Pair<Executor, Any>? = null
    private var release: Pair<Executor, Consumer<Any?>>? = null

    fun setTransformListener(executor: Executor, listener: Any) {
        transformListener = executor to listener
    }

    fun provideSurface(surface: Surface, executor: Executor, onRelease: Consumer<Any?>) {
        this.surface = surface
        release = executor to onRelease
    }

    /** The consumer is done with the surface: the provider may release it. */
    fun willNotUseSurface() {
        val (executor, onRelease) = release ?: return
        release = null
        executor.execute { onRelease.accept(this) }
    }
}
