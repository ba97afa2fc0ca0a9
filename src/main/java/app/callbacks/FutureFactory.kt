package app.callbacks

import androidx.concurrent.futures.CallbackToFutureAdapter
import app.pending.PendingResult

/** Makes futures completed by a resolver (CallbackToFutureAdapter). */
object FutureFactory {
    @JvmStatic
    fun create(resolver: CallbackToFutureAdapter.Resolver<Any?>): PendingResult =
        CallbackToFutureAdapter.getFuture(resolver)
}
