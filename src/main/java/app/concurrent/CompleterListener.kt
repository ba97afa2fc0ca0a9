package app.concurrent

import androidx.concurrent.futures.CallbackToFutureAdapter

/** Attaches a completer to the work that completes it; returns a description for debugging. */
fun interface CompleterListener : CallbackToFutureAdapter.Resolver<Any?> {
    fun attach(completer: ResultCompleter): Any?

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? = attach(completer)
}
