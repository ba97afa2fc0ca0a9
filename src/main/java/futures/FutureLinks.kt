/*
 * Forwards a finished Guava future's value or failure to a ResultCompleter, on the thread that
 * completes the future.
 */
package futures

import completion.ResultCompleter
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors

/** Links futures: [propagate] completes a completer with a future's outcome. */
object FutureLinks {
    @JvmStatic
    fun propagate(future: ListenableFuture<Any?>, completer: ResultCompleter?) {
        if (completer == null) return
        future.addListener({
            try {
                completer.complete(future.get())
            } catch (e: java.util.concurrent.ExecutionException) {
                // get() wraps the future's own failure in ExecutionException, so the completer
                // gets its cause, or the wrapper when there is none.
                completer.fail(e.cause ?: e)
            } catch (e: Throwable) {
                completer.fail(e)
            }
        }, MoreExecutors.directExecutor())
    }
}
