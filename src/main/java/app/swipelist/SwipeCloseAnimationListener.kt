/*
 * Runs when a row's swipe animation ends. It resets the list's touch state to 0. When animate is
 * set, it records the open flag in openedItems at position, and for an opened row it also stores
 * value in openValues. finishAnimation is called only outside selection mode.
 */
package app.swipelist

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class SwipeCloseAnimationListener(
    private val owner: ListInteractionHandler,
    private val animate: Boolean,
    private val open: Boolean,
    private val position: Int,
    private val value: Boolean
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        val handler = owner
        handler.swipeListView!!.touchState = 0
        if (animate) {
            val values = handler.openValues
            val view = handler.swipeListView
            val open = open
            val position = position
            if (handler.selectionMode) {
                // only checks that the list and the stored state are present
                if (open) view!!
                else {
                    val boolean = values[position] as Boolean
                    view!!
                }
            }
            // This is written before the open/closed branch, so openedItems holds the new state
            // for both outcomes.
            handler.openedItems[position] = open
            if (open) {
                values[position] = value
            } else {
                // The cast throws if the stored entry is null or is not a Boolean.
                val boolean = values[position] as Boolean
                view!!
            }
        }
        if (!handler.selectionMode) ListInteractionHandler.finishAnimation(handler)
    }
}
