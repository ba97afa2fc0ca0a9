/*
 * Handles a tap on either part of a PeopleAdapter row and changes the highlighted flags in the
 * adapter's people list. Mode 0 is a user-row tap: with multiSelect set it keeps at most one user
 * selected by clearing the current selection before toggling the new one, and without it it simply
 * toggles the user. Any other mode is a header tap, which acts only when multiSelect is false and
 * gives every row of that room the header's new state.
 */
package privitix

import android.view.View

class PeopleClickListener(
    private val adapter: PeopleAdapter,
    private val holder: PeopleViewHolder,
    private val mode: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val filtered = adapter.filteredItems
                if (filtered == null || filtered.isEmpty()) return
                val items = adapter.people
                if (items == null || items.isEmpty()) return
                // bindingAdapterPosition is negative, RecyclerView.NO_POSITION, when the holder is
                // not bound to a row, so the tap is ignored.
                val position = holder.bindingAdapterPosition
                if (position < 0) return
                val user = items[position]
                if (adapter.multiSelect) {
                    val currentSelections = adapter.getSelectedUsers()
                    // For example, if user 7 is selected and user 9 is tapped, user 7 is cleared
                    // and user 9 toggled on; tapping user 7 again matches the first selection and
                    // nothing changes, so a selected user cannot be unselected here.
                    if (currentSelections.isEmpty() || user.userId != currentSelections[0].userId) {
                        // Only one user may be selected: clear the current selection first
                        for (i in items.indices) {
                            val item = items[i]
                            if (!item.isHeader && item.highlighted) {
                                adapter.getSelectedUsers()[0].highlighted = false
                                adapter.notifyItemChanged(i)
                                break
                            }
                        }
                        user.highlighted = !user.highlighted
                        adapter.notifyItemChanged(holder.bindingAdapterPosition)
                    }
                } else {
                    user.highlighted = !user.highlighted
                    // Flips the visible checkbox directly instead of calling notifyItemChanged,
                    // keeping it in step with the flag just toggled.
                    holder.checkBox.isChecked = !holder.checkBox.isChecked
                }
            }

            else ->
                if (!adapter.multiSelect) {
                    val items = adapter.people
                    if (items != null && items.isNotEmpty()) {
                        val position = holder.bindingAdapterPosition
                        if (position < 0) return
                        val user = items[position]
                        user.highlighted = !user.highlighted
                        // Every row sharing the tapped row's room (roomId) takes its new highlight
                        // state, and each of those rows is rebound.
                        for (i in items.indices) {
                            val item = items[i]
                            if (item.roomId == user.roomId) {
                                item.highlighted = user.highlighted
                                adapter.notifyItemChanged(i)
                            }
                        }
                    }
                }
        }
    }

}
