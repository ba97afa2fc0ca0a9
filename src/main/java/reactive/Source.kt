/*
 * Wraps one value as an RxJava Observable that emits it once, then completes.
 */
package reactive

import io.reactivex.rxjava3.core.Observable

/** Observable sources (RxJava). */
object Source {
    @JvmStatic
    fun just(value: Any): Observable<Any> = Observable.just(value)
}
