package operators

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Observer

/** Emits the items of each inner source in turn, the inner sources coming from [sources]. */
class ConcatSource(private val sources: Observable<*>, private val prefetch: Int) : Observable<Any>() {
    override fun subscribeActual(observer: Observer<in Any>) {
        @Suppress("UNCHECKED_CAST")
        Observable.concat(sources as ObservableSource<out ObservableSource<out Any>>, prefetch).subscribe(observer)
    }
}
