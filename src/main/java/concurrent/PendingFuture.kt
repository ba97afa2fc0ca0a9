package concurrent

/** A future whose result is still to come. */
typealias PendingFuture = com.google.common.util.concurrent.ListenableFuture<Any?>
