package lambdas

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import permissions.PermissionResult

/**
 * A stream function holding nothing, its role picked by [kind]. Kind 24: a batch of permission
 * answers gives true when every one was granted, else false (an empty batch gives nothing).
 */
class StatelessLambda(val kind: Int) : Function<Any, ObservableSource<Any>> {
    override fun apply(value: Any): ObservableSource<Any> {
        val results = value as List<*>
        if (results.isEmpty()) return Observable.empty()
        return Observable.just(results.all { (it as PermissionResult).granted })
    }
}
