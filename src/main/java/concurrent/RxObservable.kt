package concurrent

/** The future of several results together. */
typealias RxObservable = com.google.common.util.concurrent.ListenableFuture<*>
