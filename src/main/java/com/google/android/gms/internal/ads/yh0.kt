package com.google.android.gms.internal.ads

import java.util.ArrayDeque

/**
 * One class for several roles, picked by [kind]: the menu screen's API holder (the service adapter
 * in [L], the API wrapper in [M], the default adapter in [X]), and a small pool of reusable objects
 * ([y] takes one, made by the factory in [L] when the pool is empty; [J] gives it back).
 */
class yh0(
    @JvmField val kind: Int,
    @JvmField var L: Any?,
    @JvmField var M: Any?,
    @JvmField var X: Any?,
    @JvmField var flag: Boolean,
) {
    private val pool = ArrayDeque<Any>()

    /** Takes an object from the pool, or makes one with the factory in [L]. */
    fun y(): Any? = synchronized(pool) { pool.pollFirst() } ?: (L as () -> Any?).invoke()

    /** Gives [item] back to the pool. */
    fun J(item: Any) {
        synchronized(pool) { pool.addFirst(item) }
    }

    /** Sets the flag. */
    fun K(value: Boolean) {
        flag = value
    }
}
