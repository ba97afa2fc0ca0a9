package engine

import android.os.Handler
import android.os.Looper

/** The image engine's receiver of resources evicted from the memory cache: [recycler] frees them. */
class ModelHolder {
    @JvmField
    val recycler = Recycler()

    /**
     * Frees resources. A resource freed while another one is being freed (a resource's recycle
     * may free the resources it holds), or when asked to, is freed on the main thread's next turn.
     */
    class Recycler {
        private var isRecycling = false
        private val handler = Handler(Looper.getMainLooper())

        @Synchronized
        fun recycle(resource: com.bumptech.glide.load.engine.Resource<*>, forceNextFrame: Boolean) {
            if (isRecycling || forceNextFrame) {
                handler.post { resource.recycle() }
            } else {
                isRecycling = true
                resource.recycle()
                isRecycling = false
            }
        }
    }
}
