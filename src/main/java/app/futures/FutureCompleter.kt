package app.futures

/** Completes a future made by CallbackToFutureAdapter. */
typealias FutureCompleter = androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>
