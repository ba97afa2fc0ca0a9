/*
 * Base drag adapter for board cards. It stores cards in the drag library's item list and gives
 * stable ids from each card's longId. Recycled holders drop their selection state, and
 * findPositionById maps an id back to a position.
 */
package view.touch

import androidx.recyclerview.widget.RecyclerView
import app.board.BoardAdapter
import app.board.BoardViewHolder
import au.com.dortelio.domain.model.BoardModel
import com.woxthebox.draglistview.DragItemAdapter

abstract class BoardListAdapter : DragItemAdapter<BoardModel, BoardViewHolder>() {

    var touchHandler : TouchHandler? = null

    var lastClickTime: Long = 0
    var lastClickDelay: Long = 0

    /**
     * The cards, held as the drag adapter's item list so that dragging moves them.
     */
    var items: List<BoardModel>?
        get() = itemList
        set(value) {
            itemList = value
        }

    final override fun getItemCount(): Int = items?.size ?: 0

    final override fun onViewRecycled(holder: BoardViewHolder) {
        // Keeps a reused holder from carrying an old card's touch action onto a new card.
        holder.selectionState = null
        super.onViewRecycled(holder)
    }

    /**
     * Throws unless this is a BoardAdapter whose items list is non-null.
     */
    final override fun getUniqueItemId(position: Int): Long = (this as BoardAdapter).items!![position].longId


    /**
     * Linear scan over getItemId; returns NO_POSITION when no item matches, including when the
     * list is empty.
     */
    fun findPositionById(id: Long): Int {
        val size = itemCount
        for (i in 0 until size) {
            if (id == getItemId(i)) return i
        }
        return RecyclerView.NO_POSITION
    }

}
