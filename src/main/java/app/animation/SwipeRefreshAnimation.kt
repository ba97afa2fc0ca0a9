package app.animation

import android.view.animation.Animation
import android.view.animation.Transformation
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.swiperefreshlayout.widget.setCircleScale

/** An animation of [layout]'s refresh circle, by [kind]: 1 shrinks the circle away (scale 1 to 0). */
class SwipeRefreshAnimation(private val layout: SwipeRefreshLayout, private val kind: Int) : Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        if (kind == 1) layout.setCircleScale(1 - interpolatedTime)
    }
}
