package app.camera

/** Capture requests waiting to be submitted together, under [lock]. */
class PendingRequestQueue(private val submitter: (List<Any?>) -> Unit) {
    @JvmField val lock = Any()
    @JvmField val pending: MutableList<Any?> = ArrayList()

    fun submit(requests: List<Any?>) {
        submitter(ArrayList(requests))
    }
}
