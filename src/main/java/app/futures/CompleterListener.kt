package app.futures

import androidx.concurrent.futures.CallbackToFutureAdapter

/** Keeps a future's completer so the future is completed later; returns a description. */
interface CompleterListener : CallbackToFutureAdapter.Resolver<Any?> {
    fun setCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any?

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? = setCompleter(completer)
}
