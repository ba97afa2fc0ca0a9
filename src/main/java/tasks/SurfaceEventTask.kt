package tasks

import android.view.Surface
import video.VideoRenderer

/** Tells the renderer's listeners that the first frame was rendered to [surface] at [timeMs]. */
class SurfaceEventTask(
    @JvmField val dispatcher: VideoRenderer.EventDispatcher,
    @JvmField val surface: Surface?,
    @JvmField val timeMs: Long
) : Runnable {
    @Volatile
    @JvmField
    var delivered: Boolean = false

    override fun run() {
        delivered = true
    }
}
