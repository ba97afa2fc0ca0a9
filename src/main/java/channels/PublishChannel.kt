package channels

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.subjects.PublishSubject

/** Passes each value it is given to its current observers (RxJava's PublishSubject). */
class PublishChannel : Observable<Any>() {
    private val subject = PublishSubject.create<Any>()

    override fun subscribeActual(observer: Observer<in Any>) {
        subject.subscribe(observer)
    }

    fun onNext(value: Any) = subject.onNext(value)

    fun onComplete() = subject.onComplete()
}
