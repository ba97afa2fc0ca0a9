package operators

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Observer

/** Emits the items of [source] in lists of [count], a new list starting every [skip] items. */
class BufferStream(private val source: ObservableSource<Any>, private val count: Int, private val skip: Int) :
    Observable<List<Any>>() {
    override fun subscribeActual(observer: Observer<in List<Any>>) {
        wrap(source).buffer(count, skip).subscribe(observer)
    }
}
