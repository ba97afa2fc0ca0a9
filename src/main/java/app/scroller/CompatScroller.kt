/*
 * Wraps one OverScroller for fling animation: fling starts it, and a caller steps it with
 * computeScrollOffset each frame, which returns false once done, before reading currX and currY.
 */
package app.scroller

import android.content.Context
import android.widget.OverScroller

/** The scroller a TouchImageView fling runs on. */
class CompatScroller(context: Context) {
    val overScroller = OverScroller(context)

    val isFinished: Boolean
        get() = overScroller.isFinished

    val currX: Int
        get() = overScroller.currX

    val currY: Int
        get() = overScroller.currY

    fun fling(startX: Int, startY: Int, velocityX: Int, velocityY: Int, minX: Int, maxX: Int, minY: Int, maxY: Int) {
        overScroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY)
    }

    fun computeScrollOffset(): Boolean = overScroller.computeScrollOffset()
}
