/*
 * Wraps each Callable in a Guava ListenableFutureTask and runs it on one shared cached thread
 * pool, so callers can attach listeners to the returned future.
 */
package scheduling

import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.ListenableFutureTask
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** Runs tasks in the background and gives their futures. */
object AsyncTasks {
    private val executor = Executors.newCachedThreadPool()

    @JvmStatic
    fun submit(task: Callable<Any?>): ListenableFuture<Any?> {
        val future = ListenableFutureTask.create(task)
        executor.execute(future)
        return future
    }
}
