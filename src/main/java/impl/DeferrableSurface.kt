package impl

/** A camera surface counted by its users; the last release frees it. */
class DeferrableSurface {
    @JvmField
    var useCount: Int = 0

    fun incrementUseCount() {
        useCount++
    }

    fun decrementUseCount() {
        check(useCount > 0) { "Decrementing use count occurs more times than incrementing" }
        useCount--
    }
}
