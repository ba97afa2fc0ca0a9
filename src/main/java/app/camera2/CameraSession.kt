package app.camera2

import app.pending.PendingResult
import com.google.common.util.concurrent.Futures

/** A camera session that finishes its pending work and closes asynchronously. */
class CameraSession {
    @Volatile
    var closed: Boolean = false
        private set

    private val pending = ArrayList<Runnable>()

    fun finishPending() {
        val work = ArrayList(pending)
        pending.clear()
        for (runnable in work) runnable.run()
    }

    fun closeAsync(): PendingResult {
        closed = true
        return Futures.immediateFuture(null)
    }
}
