package app.sync

/** A countdown completed when [remaining] reaches 0; an extra step records an error. */
class CountdownTask(@JvmField var remaining: Long, private val onComplete: () -> Unit) {
    @JvmField val lock = Any()
    @JvmField var cancelled: Boolean = false
    @JvmField var error: Throwable? = null

    fun complete() {
        onComplete()
    }
}
