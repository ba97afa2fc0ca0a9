package layout

/** Makes the map of nodes to their depth when they were added. */
class DepthMapInitializer private constructor() : () -> Any? {
    override fun invoke(): Any? = LinkedHashMap<TreeNode, Int>()

    companion object {
        @JvmField
        val INSTANCE = DepthMapInitializer()
    }
}
