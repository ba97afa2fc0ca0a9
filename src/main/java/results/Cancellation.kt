package results

/** The value of a future that was cancelled. */
class Cancellation(@JvmField val wasInterrupted: Boolean, @JvmField val cause: Throwable?)
