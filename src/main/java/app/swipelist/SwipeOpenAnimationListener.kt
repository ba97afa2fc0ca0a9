/*
 * At the end of a row animation with dismiss set, it calls beginCollapse. It then builds a
 * ValueAnimator that runs an int from the view's current height down to 1 over animationDuration,
 * with row, visibility and update listeners attached, and queues the row in pendingRows as a
 * PendingRowEntry. finishAnimation runs whether or not dismiss is set.
 */
package app.swipelist

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.support.v4.media.session.h_2
import android.view.View
import android.view.ViewGroup
import app.barchart.ChartAnimationListener
import app.listrows.RowAnimatorListener
import app.visibility.VisibilityAnimatorListener

class SwipeOpenAnimationListener(
    private val dismiss: Boolean,
    private val owner: ListInteractionHandler,
    private val view: View,
    private val position: Int
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (dismiss) {
            val handler = owner
            handler.beginCollapse()
            h_2.d(view as ViewGroup, false)
            val layoutParams = view.layoutParams
            val height = view.height
            // For example, a 120-pixel row animates from 120 to 1.
            val animator: ValueAnimator = ValueAnimator.ofInt(height, 1).setDuration(handler.animationDuration)
            animator.addListener(RowAnimatorListener(handler, height, 1))
            animator.addListener(VisibilityAnimatorListener(1, view))
            animator.addUpdateListener(ChartAnimationListener(3, layoutParams, view))
            val rows = handler.pendingRows
            val pending = PendingRowEntry()
            pending.position = position
            pending.view = view
            // The entry is queued before start() is called, so it is already in pendingRows before
            // any animator callback runs.
            rows.add(pending)
            animator.start()
        }
        ListInteractionHandler.finishAnimation(owner)
    }
}
