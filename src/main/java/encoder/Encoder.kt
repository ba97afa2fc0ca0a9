package encoder

import android.util.Log
import java.util.concurrent.Executor

/**
 * A media encoder as its buffer callbacks see it: the [executor] they run on, the buffers handed
 * out and not yet returned, and error reporting to [errorListener].
 */
class Encoder(@JvmField val executor: Executor) {
    @JvmField
    val pendingBuffers: MutableSet<InputBuffer> = HashSet()

    @JvmField
    var errorListener: ((Int, String?, Throwable?) -> Unit)? = null

    fun reportError(code: Int, message: String?, throwable: Throwable?) {
        notifyError(code, message, throwable)
    }

    fun notifyError(code: Int, message: String?, throwable: Throwable?) {
        Log.e("Encoder", "Encoder error $code: $message", throwable)
        errorListener?.invoke(code, message, throwable)
    }
}
