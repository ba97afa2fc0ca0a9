package containers

/** A container with a fixed capacity. */
class SizedContainer(@JvmField val capacity: Int) {
    @JvmField
    val items = ArrayList<Any?>(capacity)
}
