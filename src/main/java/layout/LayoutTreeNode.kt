package layout

/** A node of the UI layout tree. */
typealias LayoutTreeNode = TreeNode

/** A measured node: [treeNode] is the layout node it measured. */
class MeasuredNode(@JvmField val treeNode: TreeNode)
