package app.ui.callback

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.ui.ListAdapter
import java.util.Collections

/**
 * Lets a list's rows be dragged into a new order (the media of the edit screen); the move is made
 * in the adapter's items, so they are read back in the new order. A drag is started from the row's
 * handle (ItemTouchHelper.startDrag), not by a long press; rows are not swiped away.
 */
class ItemTouchCallback(private val adapter: ListAdapter<*>) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
            0
        )

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) return false
        if (from < to) Collections.rotate(adapter.items.subList(from, to + 1), -1)
        else Collections.rotate(adapter.items.subList(to, from + 1), 1)
        adapter.notifyItemMoved(from, to)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun isLongPressDragEnabled(): Boolean = false
}
