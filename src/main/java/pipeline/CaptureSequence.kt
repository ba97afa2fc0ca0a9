package pipeline

import android.media.ImageWriter
import java.util.ArrayDeque

/** A still capture sequence: the camera it runs on, its capture mode and auto-exposure settings. */
class CaptureSequence(@JvmField val camera: Camera, @JvmField val captureMode: Int, @JvmField val isOverridden: Boolean) {
    @JvmField
    val aeSettings = AeSettings(false, false)

    /** Whether the AE mode option is supported and required. */
    class AeSettings(@JvmField val isSupported: Boolean, @JvmField val isRequired: Boolean)

    /** The camera: its zero-shutter-lag control and where the built requests go. */
    class Camera(@JvmField val zslControl: ZslControl, private val submitter: (List<Any?>) -> Unit) {
        fun submitRequests(requests: List<Any?>) {
            submitter(requests)
        }
    }

    /** The zero-shutter-lag buffer of captured images and the writer they are re-queued to. */
    class ZslControl(@JvmField val imageWriter: ImageWriter?) {
        @JvmField var isDisabled: Boolean = false
        @JvmField var isClosed: Boolean = false
        @JvmField val imageBuffer = ImageBuffer()
    }

    /** Buffered captured images; [dequeue] takes the oldest (NoSuchElementException when empty). */
    class ImageBuffer {
        private val images = ArrayDeque<Any?>()

        fun dequeue(): Any? = images.removeFirst()
    }
}
