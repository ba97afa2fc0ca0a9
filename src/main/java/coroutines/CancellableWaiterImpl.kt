package coroutines

/** A suspended frame awaiter of the recomposer, resumed once the frame is produced. */
typealias CancellableWaiterImpl = kotlin.coroutines.Continuation<Unit>
