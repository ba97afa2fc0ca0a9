package workfuture

/** A future's current [value] (a Cancellation once cancelled). */
class ResultFuture {
    @Volatile
    @JvmField
    var value: Any? = null
}
