package events

import concurrent.RxObservable

/** Turns a capture result into the future of the requests it starts. */
interface EventListener {
    fun apply(o: Any?): RxObservable
}
