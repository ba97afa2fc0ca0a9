package api

import java.util.concurrent.CompletableFuture

/** The future of a call's body; cancelling it cancels the call. */
class ResponseFuture(private val call: PendingCall) : CompletableFuture<Any?>() {
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        call.cancel()
        return super.cancel(mayInterruptIfRunning)
    }
}
