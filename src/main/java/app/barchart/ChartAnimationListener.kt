/*
 * Applies each frame of a ValueAnimator to a view. kind decides what first and second are cast to
 * and what each frame changes. Kind 0 resizes a bar layout, and kind 1 writes the animated float
 * as elevation on the app bar's shape drawables. Kind 2 invalidates a popup view's parent, and any
 * other kind sets a layout height. Wrong argument types for a kind throw ClassCastException on the
 * first frame.
 */
package app.barchart

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import au.com.dortelio.ui.view.barchart.BarChart
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.Q0
import i0.CastFailures
import holder.HostHolder
import popup.PopupHost
import com.google.android.material.shape.MaterialShapeDrawable

class ChartAnimationListener(val kind: Int, val first: Any?, val second: Any?) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val value = animation.animatedValue as Int
                val view = first as LinearLayout
                val layoutParams = view.layoutParams
                // bar type 1 grows the bar in height, any other type in width
                if ((second as BarChart).barType == 1)
                    layoutParams.height = value
                else
                    layoutParams.width = value
                // Assigning the edited params back makes the view request a new layout, so the
                // size change shows on this frame.
                view.layoutParams = layoutParams
            }
            1 -> {
                val appBarLayout = first as AppBarLayout
                val verticalOffset = animation.animatedValue as Float
                (second as MaterialShapeDrawable).elevation = verticalOffset
                (appBarLayout.statusBarForeground as? MaterialShapeDrawable)?.elevation = verticalOffset

                val iterator = appBarLayout.Q0.iterator()
                if (iterator.hasNext()) {
                    throw CastFailures.ofNext(iterator)
                }
            }
            2 -> {
                (((first as HostHolder).host as PopupHost).view.parent as View).invalidate()
            }
            else -> {
                val value = animation.animatedValue as Int
                // Here first is the params object and second is the view it is written back to; an
                // animated value of 120 sets a height of 120 px on second.
                val params = first as ViewGroup.LayoutParams
                params.height = value
                (second as ViewGroup).layoutParams = params
            }
        }
    }

}
