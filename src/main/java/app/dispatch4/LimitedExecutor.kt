package app.dispatch4

import java.util.concurrent.Executor
import java.util.concurrent.Semaphore
import java.util.concurrent.ConcurrentLinkedQueue

/** Runs at most [limit] tasks at once on [delegate]; the rest wait their turn. */
class LimitedExecutor(private val delegate: Executor, limit: Int) : Executor {
    @JvmField
    val permits = Semaphore(limit)
    private val queue = ConcurrentLinkedQueue<Runnable>()

    override fun execute(command: Runnable) {
        queue.add(command)
        scheduleNext()
    }

    /** Starts the next waiting task when a permit is free. */
    fun scheduleNext() {
        while (permits.tryAcquire()) {
            val next = queue.poll()
            if (next == null) {
                permits.release()
                return
            }
            delegate.execute(TaskRunnable(1, this, next))
        }
    }
}
