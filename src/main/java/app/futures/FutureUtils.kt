/*
 * Static wrappers over Guava's Futures that make done futures, chain async steps and attach
 * callbacks.
 */
package app.futures

import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor

/** Future helpers (Guava's Futures under the names the camera code uses). */
object FutureUtils {
    @JvmStatic
    fun immediate(value: Any?): ListenableFuture<Any?> = Futures.immediateFuture(value)

    /**
     * The step runs on executor only after input succeeds; a failed input fails the result and
     * skips the step.
     */
    @JvmStatic
    fun transform(input: ListenableFuture<Any?>, function: FutureFunction, executor: Executor): ListenableFuture<Any?> =
        Futures.transformAsync(input, { function.apply(it) }, executor)

    @JvmStatic
    fun addCallback(future: ListenableFuture<Any?>, callback: FutureCallback<Any?>, executor: Executor) {
        Futures.addCallback(future, callback, executor)
    }
}
