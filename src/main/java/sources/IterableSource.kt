package sources

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

/** Emits the items of [items] in order; [kind] is the source's role. */
class IterableSource(@JvmField val kind: Int, private val items: Iterable<Any?>) : Observable<Any>() {
    override fun subscribeActual(observer: Observer<in Any>) {
        @Suppress("UNCHECKED_CAST")
        Observable.fromIterable(items as Iterable<Any>).subscribe(observer)
    }
}
