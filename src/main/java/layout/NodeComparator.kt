package layout

/** Orders layout nodes by depth, then by identity; [kind] is the comparator's role. */
class NodeComparator(@JvmField val kind: Int) : Comparator<TreeNode> {
    override fun compare(a: TreeNode, b: TreeNode): Int {
        val byDepth = a.depth.compareTo(b.depth)
        if (byDepth != 0) return byDepth
        return System.identityHashCode(a).compareTo(System.identityHashCode(b))
    }
}
