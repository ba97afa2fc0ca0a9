/*
 * Adapts a Deferred so that a CompletionHook receives its completion cause.
 */
package app.coroutines

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.InternalCoroutinesApi

/** A deferred coroutine result as a [CoroutineJob]. */
class DeferredJob(@JvmField val deferred: Deferred<Any?>) : CoroutineJob {
    @OptIn(InternalCoroutinesApi::class)
    override fun onCompletion(onCancelling: Boolean, hook: CompletionHook) {
        // Runs the hook at once if the job is already complete; onCancelling true fires it when
        // cancellation starts.
        deferred.invokeOnCompletion(onCancelling, true) { hook.invoke(it) }
    }
}
