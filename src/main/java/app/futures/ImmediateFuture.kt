/*
 * A ListenableFuture that is done when built, so get never blocks and listeners need no queue.
 */
package app.futures

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/**
 * A future that is already done: [kind] 0 holds a value, 1 an error (thrown as the cause of
 * ExecutionException).
 */
class ImmediateFuture(@JvmField val kind: Int, private val content: Any?) : ListenableFuture<Any?> {
    override fun addListener(listener: Runnable, executor: Executor) {
        // Done already, so the listener goes to its executor at once.
        executor.execute(listener)
    }

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean = false
    override fun isCancelled(): Boolean = false
    override fun isDone(): Boolean = true

    override fun get(): Any? {
        // For kind 1 the content must be a Throwable, else the cast throws ClassCastException.
        if (kind == 1) throw ExecutionException(content as Throwable)
        return content
    }

    /**
     * The timeout is ignored since the result is already there.
     */
    override fun get(timeout: Long, unit: TimeUnit): Any? = get()

    override fun toString(): String = super.toString() + "[status=" + (if (kind == 1) "FAILURE" else "SUCCESS") + "]"

    companion object {
        @JvmField
        val NULL = ImmediateFuture(0, null)
    }
}
