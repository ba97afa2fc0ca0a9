/*
 * Reacts to animation callbacks for whatever target it was built with, casting the target to the
 * class its type expects only when a callback fires. A mismatched type and target pair therefore
 * fails with a cast exception at that moment, not at construction. Starts do nothing for any type.
 */
package app.animation

import android.view.animation.Animation
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.swiperefreshlayout.widget.L
import androidx.swiperefreshlayout.widget.L0
import androidx.swiperefreshlayout.widget.M
import androidx.swiperefreshlayout.widget.Q0
import androidx.swiperefreshlayout.widget.S0
import androidx.swiperefreshlayout.widget.Z0
import androidx.swiperefreshlayout.widget.b1
import androidx.swiperefreshlayout.widget.f
import androidx.swiperefreshlayout.widget.f1
import androidx.swiperefreshlayout.widget.listener
import dialog.LoadingDialog

// Types 0 and 1 drive a SwipeRefreshLayout; any other type restarts the eyelid animators of a LoadingDialog.
class RefreshAnimationListener(val type: Int, val target: Any) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) = Unit
    override fun onAnimationRepeat(animation: Animation) {
        // Repeats matter only to the dialog type, which restarts both eyelid animators on every
        // repeat.
        if (this.type == 0 || this.type == 1) return
        with(this.target as LoadingDialog) {
            eyelidLeft.valueAnimator.start()
            eyelidRight.valueAnimator.start()
        }
    }

    /**
     * For any type other than 0 or 1, an end does nothing, because this when has no else branch.
     */
    override fun onAnimationEnd(animation: Animation) {
        when (this.type) {
            0 -> {
                val swipeRefresh = this.target as SwipeRefreshLayout
                // M chooses between starting Z0 and calling f(). With M set, Z0's alpha is set
                // before Z0 starts, and L0 takes S0's top last.
                if (swipeRefresh.M) {
                    swipeRefresh.Z0.alpha = 255
                    swipeRefresh.Z0.start()
                    // L is invoked only when f1 is true, and the safe call skips it when L is
                    // null.
                    if (swipeRefresh.f1) swipeRefresh.L?.onRefresh()
                    swipeRefresh.L0 = swipeRefresh.S0.top
                } else {
                    swipeRefresh.f()
                }
            }

            1 -> {
                val swipeRefresh = this.target as SwipeRefreshLayout
                // Only when Q0 is false does a new 150 ms SwipeRefreshAnimation replace b1. The
                // apply block also clears S0's listener and its running animation before b1 starts
                // on S0.
                if (!swipeRefresh.Q0) {
                    swipeRefresh.b1 = SwipeRefreshAnimation(swipeRefresh, 1).apply {
                        duration = 150
                        swipeRefresh.S0.listener = null
                        swipeRefresh.S0.clearAnimation()
                    }
                    swipeRefresh.S0.startAnimation(swipeRefresh.b1)
                }
            }
        }
    }

    private fun onAnimationTick(animation: Animation) = Unit
    private fun onAnimationStop(animation: Animation) = Unit
    private fun onAnimationBegin(animation: Animation) = Unit
    private fun onAnimationFinish(animation: Animation) = Unit
}
