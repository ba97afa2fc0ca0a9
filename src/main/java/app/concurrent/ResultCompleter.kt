package app.concurrent

/** Completes a future made by CallbackToFutureAdapter. */
typealias ResultCompleter = androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>
