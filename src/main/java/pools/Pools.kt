package pools

import com.google.android.gms.internal.ads.yh0

/** Pools of reusable objects. */
object Pools {
    /** A thread-safe pool that makes new objects with [factory] when it is empty. */
    @JvmStatic
    fun threadSafe(size: Int, factory: () -> Any?): yh0 = yh0(size, factory, null, null, false)
}
