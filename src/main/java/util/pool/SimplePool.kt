/*
 * Holds up to a fixed number of objects in a last-in, first-out array for reuse. acquire pops the
 * top slot, or returns null when the pool is empty, and both release methods push onto slot size.
 * Nothing here locks; SynchronizedPool wraps the calls.
 */
package util.pool

import com.bumptech.glide.util.pool.FactoryPools.Poolable

open class SimplePool {
    val items: Array<Any?>
    var size = 0

    constructor(maxPoolSize: Int) {
        if (maxPoolSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        this.items = arrayOfNulls(maxPoolSize)
    }
    // Default capacity of 256 items
    constructor(){ this.items = arrayOfNulls(256) }
    open fun acquire(): Any? {
        if (size > 0) {
            val lastPooledIndex = size - 1
            val instance = items[lastPooledIndex]
            items[lastPooledIndex] = null
            size--
            return instance
        }
        return null
    }

    open fun release(poolable: Poolable) {
        // A full pool drops the object silently.
        if (size < items.size) {
            items[size] = poolable
            size++
        }
    }

    open fun releaseIfAbsent(instance: Any): Boolean {

        val isInPool = isInPool(instance)
        // A reference that is already stored throws IllegalStateException, and a full pool returns
        // false.
        check(!isInPool) { "Already in the pool!" }
        if (size < items.size) {
            items[size] = instance
            size++
            return true
        }
        return false
    }

    private fun isInPool(instance: Any): Boolean {
        for (i in 0 until size) {
            if (items[i] === instance) {
                return true
            }
        }
        return false
    }
}
