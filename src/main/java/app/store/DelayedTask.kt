package app.store

import android.os.Handler
import android.os.Looper

/**
 * Runs the registrar's pending triggers again after a delay; [kind] is the task's role.
 */
class DelayedTask(
    private val registrar: TriggerRegistrar,
    private val service: MeasurementService,
    @JvmField val kind: Int
) {
    private val handler = Handler(Looper.getMainLooper())
    private val retry = Runnable { registrar.registerPendingTriggers() }

    fun schedule(delayMillis: Long) {
        handler.removeCallbacks(retry)
        handler.postDelayed(retry, delayMillis)
    }
}
