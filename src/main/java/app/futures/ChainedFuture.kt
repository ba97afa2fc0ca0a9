package app.futures

import com.google.common.util.concurrent.FluentFuture
import com.google.common.util.concurrent.ListenableFuture

/** Starts a chain of future steps (Guava's FluentFuture). */
object ChainedFuture {
    @JvmStatic
    fun from(future: ListenableFuture<Any?>): FluentFuture<Any?> = FluentFuture.from(future)
}
