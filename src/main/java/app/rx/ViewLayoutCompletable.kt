/*
 * Turns the next layout change of a view into a one-shot Completable: each subscription adds its
 * own listener, which removes itself and completes the observer on the first callback, while
 * disposing removes the listener before it fires.
 */
package app.rx

import android.view.View
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Completes when [view] is next laid out (kind 0: a layout change of the view).
 */
class ViewLayoutCompletable(private val kind: Int, private val view: View) : Completable() {
    override fun subscribeActual(observer: CompletableObserver) {
        val listener = object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                view.removeOnLayoutChangeListener(this)
                observer.onComplete()
            }
        }
        // onSubscribe comes before the listener is added, so the observer holds its disposable
        // before any completion can arrive.
        observer.onSubscribe(Disposable.fromRunnable { view.removeOnLayoutChangeListener(listener) })
        view.addOnLayoutChangeListener(listener)
    }
}
