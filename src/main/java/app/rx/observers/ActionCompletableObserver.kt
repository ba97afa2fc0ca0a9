/*
 * Observes a Completable and calls its action with null on completion; the upstream disposable
 * lives in the atomic reference this class extends.
 */
package app.rx.observers

import functions.ValueConsumer
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.atomic.AtomicReference

/**
 * Runs [action] when the completable it observes completes; disposing it stops the observation.
 */
class ActionCompletableObserver(private val action: ValueConsumer) :
    AtomicReference<Disposable>(), CompletableObserver, Disposable {

    override fun onSubscribe(d: Disposable) {
        // If dispose ran first, the reference already holds the disposed marker, so a late
        // upstream is disposed at once.
        if (!compareAndSet(null, d)) d.dispose()
    }

    override fun onComplete() {
        action.accept(null)
    }

    override fun onError(e: Throwable) {
    }

    override fun dispose() {
        getAndSet(Disposable.disposed())?.dispose()
    }

    override fun isDisposed(): Boolean = get()?.isDisposed == true
}
