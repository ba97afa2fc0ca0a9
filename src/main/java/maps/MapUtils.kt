package maps

/** Map helpers. */
object MapUtils {
    /** A modifiable copy keeping the order of [map]. */
    @JvmStatic
    fun copyOf(map: Map<*, *>): LinkedHashMap<Any?, Any?> = LinkedHashMap(map)
}
