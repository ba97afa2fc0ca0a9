package timing

/** The clock encoder timestamps come from. */
object TimeSource {
    /** Now, in nanoseconds since boot. */
    @JvmStatic
    fun currentTime(): Long = System.nanoTime()
}
