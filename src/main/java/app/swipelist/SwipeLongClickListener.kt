/*
 * Handles a long press on a row. When openOnLongPress is set and touchedPosition is not negative,
 * it finds the row's swipe view among the visible children. If that row is not already open, it
 * passes the view to animateRow. Otherwise it forwards the position to handleLongClick. It returns
 * false, so the press is not reported as consumed.
 */
package app.swipelist

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

class SwipeLongClickListener(
    private val owner: ListInteractionHandler,
    private val position: Int
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        val handler = owner
        if (handler.openOnLongPress) {
            val position = position
            if (handler.touchedPosition >= 0) {
                // Any exception, such as from a null layoutManager, is swallowed, and the press
                // then does nothing.
                try {
                    val group = handler.swipeListView
                    val manager: LinearLayoutManager? = handler.layoutManager
                    // getChildAt takes a child index, so position is offset by the first visible position; an
                    // index with no child gives null.
                    val view = group?.getChildAt(position - manager!!.findFirstVisibleItemPosition())
                    val root = view?.findViewById<View>(handler.swipeViewId)
                    if (root != null && !handler.openedItems[position]) {
                        handler.animateRow(root, true, false, position)
                    }
                } catch (e: Exception) {
                }
            }
        } else {
            handler.handleLongClick(position)
        }
        return false
    }
}
