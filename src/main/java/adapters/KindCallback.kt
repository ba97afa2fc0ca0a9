package adapters

import com.google.common.util.concurrent.FutureCallback

/**
 * A future's callback, its role picked by [kind]: kind 16 reports a failed input buffer to the
 * encoder callback in [target].
 */
class KindCallback(@JvmField val kind: Int, @JvmField val target: Any?) : FutureCallback<Any?> {
    override fun onSuccess(result: Any?) {
    }

    override fun onFailure(t: Throwable) {
        when (kind) {
            16 -> (target as futures.FutureCallback).onError(t)
        }
    }
}
