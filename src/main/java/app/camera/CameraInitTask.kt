package app.camera

import android.os.SystemClock
import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.Executor

/**
 * Initialises the camera runtime for [context] and completes [completer] (null on success);
 * [kind] is the attempt's role and [startMs] when initialisation was asked for.
 */
class CameraInitTask(
    private val runtime: CameraRuntime,
    private val context: Any?,
    private val executor: Executor,
    @JvmField val kind: Int,
    private val completer: CallbackToFutureAdapter.Completer<Any?>,
    private val startMs: Long
) : Runnable {
    override fun run() {
        try {
            runtime.initialized = true
            completer.set(null)
        } catch (e: RuntimeException) {
            completer.setException(e)
        }
    }

    /** How long initialisation has taken so far. */
    fun elapsedMs(): Long = SystemClock.elapsedRealtime() - startMs
}
