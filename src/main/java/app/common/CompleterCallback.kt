package app.common

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.FutureCallback

/**
 * Completes [completer] with a future's outcome; [kind] 2 is the camera initialisation's, which
 * completes with null on success.
 */
class CompleterCallback(
    @JvmField val kind: Int,
    private val completer: CallbackToFutureAdapter.Completer<Any?>,
    private val owner: Any?,
    private val flag: Boolean
) : FutureCallback<Any?> {
    override fun onSuccess(result: Any?) {
        completer.set(if (kind == 2) null else result)
    }

    override fun onFailure(t: Throwable) {
        completer.setException(t)
    }
}
