package workfuture

/** A future that is set from outside (WorkManager's SettableFuture). */
typealias SettableResult = androidx.work.impl.utils.futures.SettableFuture<Any?>
