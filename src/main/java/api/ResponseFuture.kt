package api

import java.util.concurrent.CompletableFuture
import retrofit2.Call

/** The future of a call's body; cancelling it cancels the call. */
class ResponseFuture(private val call: Call<Any?>) : CompletableFuture<Any?>() {
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        call.cancel()
        return super.cancel(mayInterruptIfRunning)
    }
}
