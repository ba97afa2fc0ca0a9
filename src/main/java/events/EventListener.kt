package events

import com.google.common.util.concurrent.ListenableFuture

/** Turns a capture result into the future of the requests it starts. */
interface EventListener {
    fun apply(o: Any?): ListenableFuture<*>
}
