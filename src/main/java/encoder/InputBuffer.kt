package encoder

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * An input buffer of an encoder: filled by the caller, then submitted (or cancelled) once;
 * [terminationFuture] completes when that happens.
 */
class InputBuffer(@JvmField val buffer: ByteBuffer) {
    @JvmField val terminated = AtomicBoolean(false)
    @JvmField var presentationTime: Long = 0L

    /** The same as [presentationTime], in microseconds. */
    var presentationTimeUs: Long
        get() = presentationTime
        set(value) {
            presentationTime = value
        }
    @JvmField var endOfStream: Boolean = false

    private var completer: CallbackToFutureAdapter.Completer<Void?>? = null

    @JvmField
    val terminationFuture: ListenableFuture<Void?> =
        CallbackToFutureAdapter.getFuture { c ->
            completer = c
            "Terminate InputBuffer"
        }

    /** Submits the buffer; false when it was already submitted or cancelled. */
    fun submit(): Boolean {
        if (terminated.getAndSet(true)) return false
        completer?.set(null)
        return true
    }

    /** Cancels the buffer; false when it was already submitted or cancelled. */
    fun cancel(): Boolean {
        if (terminated.getAndSet(true)) return false
        completer?.set(null)
        return true
    }
}
