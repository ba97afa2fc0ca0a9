package app.listener

import android.view.MotionEvent
import android.view.View

/**
 * Touch listener of a scroll view inside a list row (kind 1, the side menu's avatar rows): while
 * the finger is down the parents may not take the touch, so the row scrolls sideways instead of
 * the list or the drawer moving. The touch itself is left to the scroll view.
 */
class ScrollTouchListener(val kind: Int) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val disallow = event.actionMasked != MotionEvent.ACTION_UP && event.actionMasked != MotionEvent.ACTION_CANCEL
        view.parent?.requestDisallowInterceptTouchEvent(disallow)
        return false
    }
}
