package encoder

/** Hands out input buffers of an encoder. */
interface InputBufferProvider {
    fun acquireBuffer(): com.google.common.util.concurrent.ListenableFuture<InputBuffer>
}
