package app.expandable

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import au.com.dortelio.domain.model.BaseModel
import au.com.dortelio.entity.BaseEntity
import expandable.ExpandableItem

/**
 * The adapter of an expandable list: groups (ExpandableItem) whose children show below them while
 * they are expanded. items holds the shown rows in order (each group, then its children when
 * expanded); a group starts expanded when isInitiallyExpanded() says so. A group row is bound with
 * the group's place among the groups, a child row with its adapter position.
 */
abstract class MenuItemProvider(parents: List<ExpandableItem>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The groups, in order. */
    var groups: List<ExpandableItem> = parents ?: emptyList()

    /** The shown rows. */
    val items: ArrayList<Any?> = ArrayList()

    private val groupRows = ArrayList<Boolean>()
    private val expanded = HashSet<String?>()

    init {
        prepareItems()
    }

    abstract fun onCreateParentViewHolder(parentViewGroup: ViewGroup): ExpandableViewHolder

    abstract fun onCreateChildViewHolder(childViewGroup: ViewGroup): BaseViewHolder

    abstract fun onBindParentViewHolder(holder: ExpandableViewHolder, position: Int, item: ExpandableItem)

    abstract fun onBindChildViewHolder(holder: BaseViewHolder, position: Int, item: Any)

    /** The children of a group: a BaseModel's or BaseEntity's child list. */
    open fun childrenOf(group: ExpandableItem): List<*> = when (group) {
        is BaseModel -> group.childList
        is BaseEntity -> group.childList
        else -> emptyList<Any>()
    }

    /** Expands the groups that start expanded, collapses the others, and rebuilds the rows. */
    fun prepareItems() {
        expanded.clear()
        for (group in groups) {
            if (group.isInitiallyExpanded()) expanded.add(group.itemId())
        }
        buildRows()
    }

    /** Shows the rows again. */
    fun refreshItems() = notifyDataSetChanged()

    /** Shows these groups in place of the current ones; groups keep their expanded state by id. */
    fun updateItems(newGroups: List<ExpandableItem>) {
        groups = newGroups
        buildRows()
        notifyDataSetChanged()
    }

    /** Expands the group when it is collapsed, collapses it otherwise. */
    fun toggleGroup(group: ExpandableItem) {
        val key = group.itemId()
        if (!expanded.remove(key)) expanded.add(key)
        buildRows()
        notifyDataSetChanged()
    }

    fun collapseAll() {
        expanded.clear()
        buildRows()
        notifyDataSetChanged()
    }

    fun expandAll() {
        for (group in groups) expanded.add(group.itemId())
        buildRows()
        notifyDataSetChanged()
    }

    /** The place of the child row at position within its group; -1 for a group row. */
    fun childPosition(position: Int): Int {
        if (groupRows[position]) return -1
        var first = position
        while (first > 0 && !groupRows[first - 1]) first--
        return position - first
    }

    /** Toggles the group shown at position; returns whether it is now expanded. */
    fun toggleAt(position: Int): Boolean {
        val group = items[position] as ExpandableItem
        toggleGroup(group)
        return group.itemId() in expanded
    }

    private fun buildRows() {
        items.clear()
        groupRows.clear()
        for (group in groups) {
            items.add(group)
            groupRows.add(true)
            if (group.itemId() in expanded) {
                for (child in childrenOf(group)) {
                    items.add(child)
                    groupRows.add(false)
                }
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = if (groupRows[position]) TYPE_GROUP else TYPE_CHILD

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_GROUP) onCreateParentViewHolder(parent) else onCreateChildViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (groupRows[position]) {
            val group = item as ExpandableItem
            holder as ExpandableViewHolder
            holder.provider = this
            holder.isExpanded = group.itemId() in expanded
            onBindParentViewHolder(holder, groupRows.subList(0, position).count { it }, group)
        } else {
            onBindChildViewHolder(holder as BaseViewHolder, position, item!!)
        }
    }

    companion object {
        const val TYPE_GROUP = 0
        const val TYPE_CHILD = 1
    }
}
