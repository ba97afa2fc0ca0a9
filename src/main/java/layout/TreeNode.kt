package layout

/** A node of a layout tree, ordered by its [depth]. */
open class TreeNode(@JvmField val depth: Int) {
    @JvmField
    var attached: Boolean = false

    fun isAttached(): Boolean = attached
}
