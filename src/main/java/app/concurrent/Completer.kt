package app.concurrent

/** Completes a future made by CallbackToFutureAdapter. */
typealias Completer = androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>
