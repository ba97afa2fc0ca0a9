package app.listrows

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.swipelist.ListInteractionHandler

/**
 * Ends one dismissed row's collapse in [handler]; the rows get back [originalHeight] once all have
 * collapsed. [kind] is the listener's role (1: a collapse whose dismissal is reported).
 */
class RowAnimatorListener(
    private val handler: ListInteractionHandler,
    private val originalHeight: Int,
    private val kind: Int,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        handler.endCollapse(originalHeight)
    }
}
