package fontrequests

/** Font requests waiting for their result, guarded by [lock]. */
object PendingRequests {
    @JvmField
    val lock = Any()

    @JvmField
    val registry: MutableCollection<Any?> = ArrayList()
}
