package completion

import androidx.concurrent.futures.CallbackToFutureAdapter

/** Completes a future (CallbackToFutureAdapter's completer) with a value or an error. */
class ResultCompleter(private val completer: CallbackToFutureAdapter.Completer<Any?>) {
    fun complete(value: Any?): Boolean = completer.set(value)

    fun fail(error: Throwable): Boolean = completer.setException(error)
}
