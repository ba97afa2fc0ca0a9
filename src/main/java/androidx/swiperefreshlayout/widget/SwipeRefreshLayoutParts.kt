package androidx.swiperefreshlayout.widget

import android.view.animation.Animation
import android.widget.ImageView

/*
 * SwipeRefreshLayout's package-private and private members, under the names the tree's copy of its
 * refresh-circle animation listener (app.animation.RefreshAnimationListener) uses.
 */

/** Whether the layout is refreshing. */
val SwipeRefreshLayout.M: Boolean
    get() = mRefreshing

/** The spinning progress drawable inside the refresh circle. */
val SwipeRefreshLayout.Z0: CircularProgressDrawable
    get() = mProgress

/** Whether the refresh listener is told when refreshing starts. */
val SwipeRefreshLayout.f1: Boolean
    get() = mNotify

/** The refresh listener. */
val SwipeRefreshLayout.L: SwipeRefreshLayout.OnRefreshListener?
    get() = mListener

/** The refresh circle's current top offset. */
var SwipeRefreshLayout.L0: Int
    get() = mCurrentTargetOffsetTop
    set(value) {
        mCurrentTargetOffsetTop = value
    }

/** The refresh circle. */
val SwipeRefreshLayout.S0: ImageView
    get() = mCircleView

/** Puts the refresh circle back to its start (not refreshing, hidden). */
fun SwipeRefreshLayout.f() = reset()

/** Whether the circle appears by scaling instead of moving in. */
val SwipeRefreshLayout.Q0: Boolean
    get() = mScale

/** The animation that shrinks the refresh circle away. */
var SwipeRefreshLayout.b1: Animation?
    get() = scaleDownField.get(this) as Animation?
    set(value) = scaleDownField.set(this, value)

/** Scales the refresh circle to [progress] (0 hidden, 1 full size). */
fun SwipeRefreshLayout.setCircleScale(progress: Float) = setAnimationProgress(progress)

/** The listener of the refresh circle's animations. */
var ImageView.listener: Animation.AnimationListener?
    get() = circleListenerField.get(this) as Animation.AnimationListener?
    set(value) = (this as CircleImageView).setAnimationListener(value)

private val scaleDownField by lazy {
    SwipeRefreshLayout::class.java.getDeclaredField("mScaleDownAnimation").apply { isAccessible = true }
}

private val circleListenerField by lazy {
    CircleImageView::class.java.getDeclaredField("mListener").apply { isAccessible = true }
}
