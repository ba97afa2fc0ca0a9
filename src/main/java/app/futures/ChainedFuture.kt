package app.futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.FluentFuture
import com.google.common.util.concurrent.ListenableFuture

/** A chain of future steps (Guava's FluentFuture), completed through [completer]. */
class ChainedFuture {
    @JvmField
    var completer: CallbackToFutureAdapter.Completer<Any?>? = null

    companion object {
        @JvmStatic
        fun from(future: ListenableFuture<Any?>): FluentFuture<Any?> = FluentFuture.from(future)
    }
}
