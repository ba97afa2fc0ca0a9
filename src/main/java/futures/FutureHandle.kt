package futures

/** A handle to cancel pending work. */
typealias FutureHandle = java.util.concurrent.Future<*>
