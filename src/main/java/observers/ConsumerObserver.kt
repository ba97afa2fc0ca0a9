package observers

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver

/** Observes a source, passing each item to [consumer]; an error goes to RxJava's error handler. */
class ConsumerObserver(consumer: Consumer<Any>) : Observer<Any> {
    private val observer = LambdaObserver<Any>(consumer, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())

    override fun onSubscribe(d: Disposable) = observer.onSubscribe(d)

    override fun onNext(t: Any) = observer.onNext(t)

    override fun onError(e: Throwable) = observer.onError(e)

    override fun onComplete() = observer.onComplete()
}
