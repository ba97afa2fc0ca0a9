package app.pending

/** The future result of an asynchronous step. */
typealias PendingResult = com.google.common.util.concurrent.ListenableFuture<Any?>
