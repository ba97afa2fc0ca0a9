/*
 * Passes onSubscribe, onComplete and onError unchanged, on the caller's thread, to the wrapped
 * observer, adding no state or checks of its own.
 */
package app.rx.operators

import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Hands every signal it gets on to [downstream].
 */
class ForwardingCompletableObserver(private val downstream: CompletableObserver) : CompletableObserver {
    override fun onSubscribe(d: Disposable) = downstream.onSubscribe(d)

    override fun onComplete() = downstream.onComplete()

    override fun onError(e: Throwable) = downstream.onError(e)
}
