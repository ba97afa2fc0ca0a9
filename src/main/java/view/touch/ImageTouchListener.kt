/*
 * A touch listener with two modes, chosen by the constructor used. In board mode it passes a touch
 * to the holder's selectionState. In image mode it drives a TouchImageView: the view's gesture
 * detectors see each event first, and then in drag-capable states finger movement translates the
 * image matrix. The default PointF in data stores the last touch point between events in image
 * mode. Image mode consumes every event on a view with a drawable.
 */
package view.touch

import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import android.widget.OverScroller
import app.board.BoardViewHolder
import app.scroller.CompatScroller
import app.touchview.TouchState
import com.ortiz.touchview.TouchImageView

class ImageTouchListener private constructor(
    val mode: Int,
    val owner: Any,
    val data: Any = PointF()
) : View.OnTouchListener {

    constructor(holder: BoardViewHolder, view: View) : this(
        0, holder, view
    ) {}

    constructor(view: TouchImageView) : this(1, view) {}

    override fun onTouch(v: View?, event: MotionEvent?): Boolean = when (mode) {
        0 -> {
            val holder = owner as BoardViewHolder
            val action = holder.selectionState
            val view = data as View

            when {
                // Consumed only when it is a down event (action 0) the selection accepts. Any
                // other event, or a refusal, cancels the selection and returns false; with no
                // selection, false.
                action != null -> if (event!!.action == 0 && action.onItemTouched(view, holder.itemId)) true else {
                    action.cancel()
                    false
                }
                else -> false
            }

        }
        else -> {
            val view = owner as TouchImageView
            // With no drawable the state resets to NONE and the event passes on.
            if (view.drawable == null) {
                TouchImageView.e(view, TouchState.NONE)
                false
            } else {
                // i1 gets the event only while F0 is set; j1 always does.
                if (view.F0) view.i1.onTouchEvent(event!!)
                view.j1.onTouchEvent(event!!)
                val curr = PointF(event.x, event.y)
                val state = view.K0
                // Drag logic runs only in NONE, DRAG or FLING; otherwise only the matrix update
                // and l1 below apply.
                if (state == TouchState.NONE || state == TouchState.DRAG || state == TouchState.FLING) {
                    val last = data as PointF
                    when (event.action) {
                        // A down event saves the point and force-stops any running fling,
                        // resetting its view to NONE, before entering DRAG.
                        0 -> {
                            last.set(curr)
                            val fling = view.U0
                            if (fling != null) {
                                TouchImageView.e(fling.imageView as TouchImageView, TouchState.NONE)
                                ((fling.scroller as CompatScroller).overScroller as OverScroller).forceFinished(true)
                            }
                            TouchImageView.e(view, TouchState.DRAG)
                        }
                        1 -> TouchImageView.e(view, TouchState.NONE)
                        2 -> if (view.K0 == TouchState.DRAG) {
                            val deltaX = curr.x - last.x
                            val deltaY = curr.y - last.y
                            // An axis does not move when d (x) or c (y) is at most a1 or b1;
                            // otherwise a move from x 100 to 130 shifts the image 30.
                            val fixTransX = if (TouchImageView.d(view) <= view.a1) 0.0f else deltaX
                            val fixTransY = if (TouchImageView.c(view) <= view.b1) 0.0f else deltaY
                            view.D0.postTranslate(fixTransX, fixTransY)
                            view.h()
                            // Makes the next delta relative to this move, not to the down point.
                            last.set(curr.x, curr.y)
                        }
                        // Up (1) and pointer-up (6) both end the drag.
                        6 -> TouchImageView.e(view, TouchState.NONE)
                    }
                }
                // Applied on every event in this branch, even outside drag states, before l1, if
                // set, also receives the event.
                view.setImageMatrix(view.D0)
                view.l1?.onTouch(v, event)
                true
            }
        }
    }

}
