package lambdas

import app.store.MultiTypeHolder
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/**
 * A stream function holding two values, its role picked by [kind]. Kind 10: asks for the
 * permissions [second] through the permission requester [first] (one PermissionResult each).
 */
class CapturingLambda(val kind: Int, val first: Any?, val second: Any?) : Function<Any, ObservableSource<Any>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): ObservableSource<Any> =
        MultiTypeHolder(kind, first, second).apply(value) as ObservableSource<Any>
}
