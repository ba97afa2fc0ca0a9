package sources

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

/** Emits the items of [items] in order; [kind] is the source's role. */
class ArrayStream(@JvmField val kind: Int, private val items: Array<out Any>) : Observable<Any>() {
    override fun subscribeActual(observer: Observer<in Any>) {
        Observable.fromArray(*items).subscribe(observer)
    }
}
