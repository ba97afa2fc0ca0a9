package executor

import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicReference

/** A call posted to run later: [pending] holds it until it runs or is cancelled (taken out). */
class ScheduledCallback(call: Callable<*>) : Runnable {
    @JvmField
    val pending = AtomicReference<Callable<*>?>(call)

    override fun run() {
        pending.getAndSet(null)?.call()
    }
}
