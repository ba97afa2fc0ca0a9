package layout

import java.util.TreeSet

/** Layout nodes sorted by depth. */
class NodeTreeSet(comparator: Comparator<TreeNode>) : TreeSet<TreeNode>(comparator)
