package futures

import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor

/** Future helpers (Guava's Futures). */
object Futures {
    /** A future that completes with [future] but whose cancellation does not reach it. */
    @JvmStatic
    fun <T> nonCancelling(future: ListenableFuture<T>): ListenableFuture<T> =
        com.google.common.util.concurrent.Futures.nonCancellationPropagating(future)

    @JvmStatic
    fun <T> addCallback(future: ListenableFuture<T>, callback: FutureCallback<in T>, executor: Executor) {
        com.google.common.util.concurrent.Futures.addCallback(future, callback, executor)
    }
}
