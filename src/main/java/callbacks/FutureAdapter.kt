/*
 * Builds ListenableFutures whose completion a resolver drives through the completer it is handed.
 */
package callbacks

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture

/** Makes futures from resolvers (CallbackToFutureAdapter). */
object FutureAdapter {
    /**
     * getFuture calls attachCompleter immediately.
     */
    @JvmStatic
    fun create(resolver: CallbackToFutureAdapter.Resolver<Any?>): ListenableFuture<Any?> =
        CallbackToFutureAdapter.getFuture(resolver)
}
