package app.concurrent

import androidx.concurrent.futures.CallbackToFutureAdapter

/**
 * Attaches a completer to the work that completes it (CallbackToFutureAdapter's resolver); the
 * result is a description for debugging. Implementers give [attach] or [setResult].
 */
interface CompleterListener : CallbackToFutureAdapter.Resolver<Any?> {
    fun attach(completer: CallbackToFutureAdapter.Completer<Any?>): Any? = setResult(completer)

    fun setResult(h: CallbackToFutureAdapter.Completer<Any?>): Any? = attach(h)

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? = attach(completer)
}
