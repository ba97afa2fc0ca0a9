package app.stream

/** A channel of stream values that can be cleared. */
class Channel {
    @JvmField
    val values: MutableList<Any?> = ArrayList()

    fun clear() {
        values.clear()
    }
}
