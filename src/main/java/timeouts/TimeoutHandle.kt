package timeouts

import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean

/** A scheduled timeout: its future and whether it was cancelled. */
class TimeoutHandle(@JvmField val future: ScheduledFuture<*>) {
    @JvmField
    val cancelled = AtomicBoolean(false)
}
