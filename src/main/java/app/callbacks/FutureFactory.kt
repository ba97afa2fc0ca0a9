/*
 * Wraps CallbackToFutureAdapter.getFuture, so callers get a ListenableFuture whose value, error or
 * cancellation comes from the resolver's completer.
 */
package app.callbacks

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture

/** Makes futures completed by a resolver (CallbackToFutureAdapter). */
object FutureFactory {
    @JvmStatic
    fun create(resolver: CallbackToFutureAdapter.Resolver<Any?>): ListenableFuture<Any?> =
        CallbackToFutureAdapter.getFuture(resolver)
}
