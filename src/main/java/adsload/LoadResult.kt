package adsload

/** The result of an ad asset load, completed once (a CompletableFuture). */
typealias LoadResult = java.util.concurrent.CompletableFuture<Any?>
