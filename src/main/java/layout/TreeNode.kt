package layout

/** A node of a layout tree, ordered by its [depth]. */
open class TreeNode(@JvmField val depth: Int) {
    @JvmField
    var attached: Boolean = false

    fun isAttached(): Boolean = attached

    /** The node this one is laid out in. */
    @JvmField
    var parentNode: TreeNode? = null

    /** Whether the node waits to be drawn again. */
    @JvmField
    var invalidated: Boolean = false

    /** The node's measure pass: [MeasureDelegate.relayoutPending] asks for a new layout. */
    @JvmField
    val measureDelegate = MeasureDelegate()

    /** Asks for the node to be drawn again. */
    fun invalidate() {
        invalidated = true
    }

    /** The measure pass state of a node. */
    class MeasureDelegate {
        @JvmField
        var relayoutPending: Boolean = false
    }

    companion object {
        /** The value a node reads before one is set. */
        @JvmField
        val DefaultValue: Any? = null
    }
}
