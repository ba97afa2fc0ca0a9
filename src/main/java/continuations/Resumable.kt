package continuations

/** A continuation of a suspended call. */
typealias Resumable = kotlin.coroutines.Continuation<Any?>
