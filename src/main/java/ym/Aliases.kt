package ym

/** A future result that listeners can be added to (Guava's ListenableFuture). */
typealias c_2 = com.google.common.util.concurrent.ListenableFuture<Any?>
