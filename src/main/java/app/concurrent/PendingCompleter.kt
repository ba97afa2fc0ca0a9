package app.concurrent

/** Completes a pending future (CallbackToFutureAdapter's completer). */
typealias PendingCompleter = androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>
