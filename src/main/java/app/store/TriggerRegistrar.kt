package app.store

import android.os.Looper
import com.google.android.gms.measurement.internal.zzno
import java.util.ArrayDeque

/**
 * Registers measurement triggers, keeping the ones not yet registered, the retry delay in seconds
 * and the task that retries; [prefs] keeps the timestamps of dropped triggers.
 */
class TriggerRegistrar(@JvmField val service: Any?, private val register: (zzno) -> Unit) {
    @JvmField var isRegisteringTrigger: Boolean = false
    @JvmField var backgroundRestricted: Boolean = false
    @JvmField var retryDelaySeconds: Int = 1
    @JvmField var retryTask: DelayedTask? = null

    private val pending = ArrayDeque<zzno>()
    private val logger = MeasurementLogger()
    private val prefs = TriggerPrefs()

    fun checkThread() {
        check(Looper.myLooper() != Looper.getMainLooper()) { "Called on the main thread" }
    }

    fun logger(): MeasurementLogger = logger

    fun prefs(): TriggerPrefs = prefs

    fun pendingTriggers(): ArrayDeque<zzno> = pending

    /** Registers the pending triggers, oldest first. */
    fun registerPendingTriggers() {
        while (true) {
            val trigger = pending.pollFirst() ?: break
            isRegisteringTrigger = true
            register(trigger)
        }
    }

    /** The saved timestamps of dropped triggers, by URI. */
    class TriggerPrefs {
        private var saved: Map<String, Long> = emptyMap()

        fun loadTriggerTimestamps(): MutableMap<String, Long> = HashMap(saved)

        fun saveTriggerTimestamps(timestamps: Map<String, Long>) {
            saved = HashMap(timestamps)
        }
    }
}
