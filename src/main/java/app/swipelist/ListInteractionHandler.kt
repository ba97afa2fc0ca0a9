package app.swipelist

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import au.com.dortelio.ui.view.swipelistview.SwipeListView

/**
 * The swipe handling of a [swipeListView]'s rows: opens and closes a row's front view (the view
 * with id [swipeViewId]) by sliding it, toggles rows in and out of the selection on long press,
 * and collapses dismissed rows (their heights animated away, then [onDismiss] told the positions).
 * The per-row state lists are sized by [resetItems] when the list's items change.
 */
class ListInteractionHandler(@JvmField var swipeListView: SwipeListView?, @JvmField val swipeViewId: Int) {
    /** A long press opens the row instead of selecting it. */
    @JvmField var openOnLongPress = true
    /** The row touched now, or RecyclerView.NO_POSITION. */
    @JvmField var touchedPosition = RecyclerView.NO_POSITION
    /** Whether some row is selected (the list is choosing rows). */
    @JvmField var selectionMode = false
    @JvmField var animationDuration = 200L
    /** Per row: whether it is open. */
    @JvmField val openedItems = ArrayList<Boolean>()
    /** Per row: whether it opened to the right. */
    @JvmField val openValues = ArrayList<Any?>()
    /** Per row: whether it is selected. */
    @JvmField val checkedItems = ArrayList<Boolean>()
    /** Dismissed rows whose collapse is running. */
    @JvmField val pendingRows = ArrayList<PendingRowEntry>()
    /** The collapse animations still running. */
    @JvmField var collapsingCount = 0
    /** Told the positions of the dismissed rows, highest first, once their collapse has ended. */
    @JvmField var onDismiss: ((IntArray) -> Unit)? = null

    val layoutManager: LinearLayoutManager?
        get() = swipeListView?.layoutManager as? LinearLayoutManager

    /** Every row closed and unselected, for a list of [count] rows. */
    fun resetItems(count: Int) {
        openedItems.clear()
        openValues.clear()
        checkedItems.clear()
        repeat(count) {
            openedItems.add(false)
            openValues.add(false)
            checkedItems.add(false)
        }
    }

    /**
     * Slides [view] (a row's front view): with [swap] an open row closes and a closed one opens
     * (to the right when [swapRight]); without it the row slides back to where its state says.
     */
    fun animateRow(view: View, swap: Boolean, swapRight: Boolean, position: Int) {
        val width = view.width.toFloat()
        val opened = openedItems[position]
        val moveTo = when {
            opened && !swap -> if (openValues[position] as Boolean) width else -width
            !opened && swap -> if (swapRight) width else -width
            else -> 0f
        }
        view.animate().translationX(moveTo).setDuration(animationDuration)
            .setListener(SwipeCloseAnimationListener(this, swap, !opened, position, swapRight))
    }

    /** Selects the row at [position], or unselects it. */
    fun handleLongClick(position: Int) {
        checkedItems[position] = !checkedItems[position]
        selectionMode = checkedItems.any { it }
        swipeListView?.adapter?.notifyItemChanged(position)
    }

    /** A dismissed row starts collapsing. */
    fun beginCollapse() {
        collapsingCount++
    }

    /**
     * A row's collapse ended; after the last one the dismissed positions are reported and the
     * collapsed views get back their [originalHeight].
     */
    fun endCollapse(originalHeight: Int) {
        collapsingCount--
        if (collapsingCount > 0) return
        pendingRows.sort()
        val positions = IntArray(pendingRows.size) { pendingRows[it].position }
        onDismiss?.invoke(positions)
        for (row in pendingRows) {
            val view = row.view ?: continue
            view.alpha = 1f
            view.translationX = 0f
            val params = view.layoutParams
            params.height = originalHeight
            view.layoutParams = params
        }
        pendingRows.clear()
    }

    companion object {
        /** The touched row is let go once its animation has ended. */
        @JvmStatic
        fun finishAnimation(handler: ListInteractionHandler) {
            handler.touchedPosition = RecyclerView.NO_POSITION
        }
    }
}
