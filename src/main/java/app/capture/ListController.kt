package app.capture

import items.ListItem

/** A selectable list: its delegate is told which item was selected. */
class ListController(@JvmField val delegate: Delegate) {
    /** Told of a selection. */
    fun interface Delegate {
        fun onItemSelected(item: ListItem, position: Int, fromUser: Boolean)
    }
}
