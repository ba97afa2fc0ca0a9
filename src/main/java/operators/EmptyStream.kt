package operators

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

/** A source that emits nothing and completes at once (RxJava's empty Observable). */
class EmptyStream : Observable<Any>() {
    override fun subscribeActual(observer: Observer<in Any>) {
        Observable.empty<Any>().subscribe(observer)
    }

    companion object {
        @JvmField
        val INSTANCE = EmptyStream()
    }
}
