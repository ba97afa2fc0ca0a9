/*
 * Changes only the measure spec of the derived side and lets the base class do the measuring.
 */
package au.com.dortelio.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Sizes the view to the drawable's aspect ratio: the height follows the measured
 * width, or, with [useHeightRatio], the width follows the measured height.
 */
class ScalingImageView : CustomImageButton {
    var useHeightRatio = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int)
            : super(context, attrs, defStyle)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val d = drawable
        var widthSpec = widthMeasureSpec
        var heightSpec = heightMeasureSpec
        if (d != null) {
            // Width over height: a 400×200 drawable gives 2.
            val ratio = d.intrinsicWidth.toFloat() / d.intrinsicHeight
            if (useHeightRatio) {
                val height = View.MeasureSpec.getSize(heightMeasureSpec)
                // Example: height 300 and ratio 2 give an exact width of 600.
                val startWidth = (height * ratio).toInt()
                widthSpec = View.MeasureSpec.makeMeasureSpec(startWidth, View.MeasureSpec.EXACTLY)
            } else {
                val width = View.MeasureSpec.getSize(widthMeasureSpec)
                // Example: width 600 and ratio 2 give an exact height of 300.
                val startHeight = (width / ratio).toInt()
                heightSpec = View.MeasureSpec.makeMeasureSpec(startHeight, View.MeasureSpec.EXACTLY)
            }
        }
        // Without a drawable both specs pass through unchanged; with one, only the derived side is
        // made EXACTLY.
        super.onMeasure(widthSpec, heightSpec)
    }
}
