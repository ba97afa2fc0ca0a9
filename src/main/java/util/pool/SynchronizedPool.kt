package util.pool

import com.bumptech.glide.util.pool.FactoryPools.Poolable

class SynchronizedPool(maxPoolSize: Int) : SimplePool(maxPoolSize) {
    /**
     * The overrides share one lock, so their size and slot updates don't interleave.
     */
    val lock = Any()
    override fun acquire(): Any? = synchronized(lock) { super.acquire() }

    override fun release(poolable: Poolable) = synchronized(lock) { super.release(poolable) }

    override fun releaseIfAbsent(instance: Any): Boolean {
        synchronized(lock) {
            return super.releaseIfAbsent(instance)
        }
    }
}
