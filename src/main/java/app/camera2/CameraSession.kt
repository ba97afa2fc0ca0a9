/*
 * Marks a camera session closed and returns a future already completed with null; finishPending
 * runs the queued work once.
 */
package app.camera2

import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

/** A camera session that finishes its pending work and closes asynchronously. */
class CameraSession {
    @Volatile
    var closed: Boolean = false
        private set

    private val pending = ArrayList<Runnable>()

    fun finishPending() {
        // The list is copied and emptied before any runnable runs, so each queued runnable runs
        // only once per call.
        val work = ArrayList(pending)
        pending.clear()
        for (runnable in work) runnable.run()
    }

    fun closeAsync(): ListenableFuture<Any?> {
        closed = true
        return Futures.immediateFuture(null)
    }
}
