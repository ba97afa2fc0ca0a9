package app.video

import androidx.concurrent.futures.CallbackToFutureAdapter
import app.cameraimpl.SessionConfigHolder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Completes [completer] when the first capture result tagged with the stream update arrives
 * (unless cancelled) and then stops listening.
 */
class StreamUpdateCallback(
    private val cancelled: AtomicBoolean,
    private val completer: CallbackToFutureAdapter.Completer<Any?>,
    private val config: SessionConfigHolder
) {
    fun onCaptureCompleted(tags: Map<String, Any?>) {
        if (cancelled.get()) return
        if (tags["androidx.camera.video.VideoCapture.streamUpdate"] == completer.hashCode()) {
            completer.set(null)
            config.captureConfig.removeCallback(this)
        }
    }
}
