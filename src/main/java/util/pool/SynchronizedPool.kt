package util.pool

class SynchronizedPool(maxPoolSize: Int) : SimplePool(maxPoolSize) {
    /**
     * The two overrides share one lock, so their size and slot updates don't interleave.
     */
    val lock = Any()
    override fun acquire(): Any? = synchronized(lock) { super.acquire() }

    override fun releaseIfAbsent(instance: Any): Boolean {
        synchronized(lock) {
            return super.releaseIfAbsent(instance)
        }
    }
}
