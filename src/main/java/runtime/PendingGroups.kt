package runtime

/** The groups of a composition waiting to be placed again, by their keys. */
class PendingGroups(@JvmField val groupKeys: List<GroupKey>)

/** A group's key, and its object key when it has one. */
class GroupKey(@JvmField val key: Any, @JvmField val objectKey: Any?)

/** A group's key joined with its object key, as one map key. */
data class CompoundKey(val key: Any, val objectKey: Any?)
