package app.bridge

import androidx.concurrent.futures.CallbackToFutureAdapter
import app.coroutines.CoroutineJob
import app.coroutines.DeferredJob

/**
 * Completes a future's completer when a coroutine job ends; [kind] is the bridge's role (2: the
 * deferred's value, its error, or cancellation).
 */
class CompleterBridge(
    @JvmField val kind: Int,
    private val completer: CallbackToFutureAdapter.Completer<Any?>,
    private val job: CoroutineJob
) {
    fun onJobCompleted(cause: Throwable?) {
        when {
            cause == null -> completer.set((job as DeferredJob).deferred.getCompleted())
            cause is kotlinx.coroutines.CancellationException -> completer.setCancelled()
            else -> completer.setException(cause)
        }
    }
}
