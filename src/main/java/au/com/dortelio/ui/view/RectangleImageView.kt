/*
 * Sets the height to the width spec's size times aspectRatio, rounded; for example, width 300 and
 * ratio 0.5 give 150.
 */
package au.com.dortelio.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import kotlin.math.roundToInt

/**
 * Support to set aspect ratio, according to the measured width of the view.
 */
class RectangleImageView(context: Context, attrs: AttributeSet?)
    : CustomImageButton(context, attrs) {

    var aspectRatio: Float = 1f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val drawable = drawable
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        val height = View.MeasureSpec.makeMeasureSpec((width * aspectRatio).roundToInt(),
            View.MeasureSpec.EXACTLY)
        // With a drawable that size is set directly; without one, the base class measures with the
        // computed exact height.
        if (drawable != null) {
            setMeasuredDimension(width, View.MeasureSpec.getSize(height))
        } else {
            super.onMeasure(widthMeasureSpec, height)
        }
    }
}
