package au.com.dortelio.ui.view.swipelistview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.codegames.swipereveallayout.SwipeRevealLayout

/**
 * A list whose rows (SwipeRevealLayouts) swipe open to show the actions behind them. Swipe modes
 * are those of the classic SwipeListView: 0 none, 1 both, 2 right, 3 left; any mode but 0 lets the
 * rows swipe.
 */
class SwipeListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    var swipeMode = SWIPE_MODE_BOTH
        private set

    /** What the finger is doing on the list: 0 at rest, 1 swiping a row, 2 scrolling the list. */
    var touchState = 0

    init {
        addOnChildAttachStateChangeListener(object : OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                applySwipeMode(view)
            }

            override fun onChildViewDetachedFromWindow(view: View) {}
        })
    }

    fun setSwipeMode(mode: Int) {
        swipeMode = mode
        for (i in 0 until childCount) applySwipeMode(getChildAt(i))
    }

    /**
     * Slides every open row shut.
     */
    fun closeOpenedItems() {
        for (i in 0 until childCount) {
            val row = getChildAt(i)
            if (row is SwipeRevealLayout && row.isOpened) row.e(true)
        }
    }

    /**
     * The same as closeOpenedItems.
     */
    fun dismissAll() = closeOpenedItems()

    private fun applySwipeMode(row: View) {
        if (row is SwipeRevealLayout) row.setLockDrag(swipeMode == SWIPE_MODE_NONE)
    }

    companion object {
        const val SWIPE_MODE_NONE = 0
        const val SWIPE_MODE_BOTH = 1
        const val SWIPE_MODE_RIGHT = 2
        const val SWIPE_MODE_LEFT = 3
    }
}
