package expandable

/**
 * A row of an expandable list (a group with children): whether it starts expanded, and the
 * key that tells it apart from the other rows.
 */
interface ExpandableItem {
    fun isInitiallyExpanded(): Boolean

    fun itemId(): String?
}
