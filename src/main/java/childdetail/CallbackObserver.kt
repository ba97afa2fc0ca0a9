/*
 * Adapts a stored function into a LiveData Observer. Kind 20 treats the target as an ItemCallback
 * and any other kind as a UiCallbackHandler, and every member casts by that rule.
 */
package childdetail

import androidx.lifecycle.Observer
import au.com.dortelio.entity.UiCallbackHandler
import app.res2.ItemCallback
import kotlin.jvm.internal.FunctionAdapter

class CallbackObserver(val kind: Int, val target: Function<*>) : Observer<Any?>,
    FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = when (kind) {
        20 -> target as ItemCallback
        else -> target as UiCallbackHandler
    }

    /**
     * Equality rests on the wrapped function rather than the wrapper, so any observer adapter
     * exposing the same delegate compares equal, and hashCode follows the same target.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return when (kind) {
            20 -> target as ItemCallback == other.functionDelegate
            else -> target as UiCallbackHandler == other.functionDelegate
        }
    }

    override fun hashCode(): Int = when (kind) {
        20 -> (target as ItemCallback).hashCode()
        else -> (target as UiCallbackHandler).hashCode()
    }

    /**
     * The emitted value is forwarded unchanged to the target.
     */
    override fun onChanged(t: Any?) {
        when (kind) {
            20 -> (target as ItemCallback).invoke(t)
            else -> (target as UiCallbackHandler).invoke(t)
        }
    }
}
