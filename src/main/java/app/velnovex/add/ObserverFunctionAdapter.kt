/*
 * Wraps a one-argument function as a LiveData Observer that hands each changed value straight to
 * it, whatever kind holds. Equality, hash code and getFunctionDelegate all rest on the wrapped
 * callback, so two wrappers around one callback match.
 */
package app.velnovex.add

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter(val kind: Int, val callback: Function1<Any?, Unit>)
: Observer<Any?>, FunctionAdapter {
    override fun onChanged(obj: Any?) {
        when (kind) {
            0 -> {
                val it = obj
                callback.invoke(it)
            }
            else -> {
                val it = obj
                callback.invoke(it)
            }
        }
    }

    /**
     * Matches any Observer that is also a FunctionAdapter with an equal delegate, regardless of
     * its class or kind, which keeps equals consistent with hashCode.
     */
    override fun equals(obj: Any?): Boolean {
        when (kind) {
            0 -> return obj is Observer<*> && obj is FunctionAdapter && callback == (obj as FunctionAdapter).getFunctionDelegate()
            else -> return obj is Observer<*> && obj is FunctionAdapter && callback == (obj as FunctionAdapter).getFunctionDelegate()
        }
    }

    override fun hashCode(): Int {
        when (kind) {
            0 -> return callback.hashCode()
            else -> return callback.hashCode()
        }
    }

    override fun getFunctionDelegate(): Function<*> =
        when (kind) {
            0 -> callback
            else -> callback
        }
}
