package video

import android.os.Handler
import android.view.Surface

/** A video renderer's output state: its surface, whether a frame was shown, and dropped counts. */
class VideoRenderer(@JvmField val eventDispatcher: EventDispatcher) {
    @JvmField var displaySurface: Surface? = null
    @JvmField var renderedFirstFrame: Boolean = false
    @JvmField var droppedFrames: Int = 0
    @JvmField var consecutiveDroppedFrames: Int = 0

    fun updateDroppedCounters(droppedInputBuffers: Int, droppedDecoderBuffers: Int) {
        val dropped = droppedInputBuffers + droppedDecoderBuffers
        droppedFrames += dropped
        consecutiveDroppedFrames += dropped
    }

    /** Posts the renderer's events on [handler] (none without one). */
    class EventDispatcher(@JvmField val handler: Handler?)
}
