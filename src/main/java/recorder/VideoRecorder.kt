package recorder

import encoder.MediaEncoder
import java.util.concurrent.ScheduledFuture

/**
 * A video recorder's state as its encoder callbacks change it: the encoder, the pending release of
 * it, the next recording and whether one is in progress.
 */
class VideoRecorder {
    @JvmField var videoEncoder: MediaEncoder? = null
    @JvmField var releaseFuture: ScheduledFuture<*>? = null
    @JvmField var nextRecording: RecordingSession? = null
    @JvmField var activeSource: Any? = null
    @JvmField var inProgress: Boolean = false

    fun setActiveSource(source: Any?) {
        activeSource = source
    }

    fun updateInProgress(value: Boolean) {
        inProgress = value
    }

    companion object {
        @JvmStatic
        fun releaseEncoder(encoder: MediaEncoder) {
            encoder.release()
        }
    }
}
