/*
 * Measures a ViewPager at the width its parent offers and a height of 60% of that width, ignoring
 * the parent's height spec, and measures its pages at exactly that size.
 */
package au.com.dortelio.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager whose height is fixed to 60% of its width.
 */
class AutoHeightViewPager : ViewPager {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // A 1080 px width gives 648 px; toInt drops any fraction.
        val height = (width * 0.6).toInt()
        setMeasuredDimension(width, height)
        val width1 = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
        val height1 = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        measureChildren(width1, height1)
        super.onMeasure(width1, height1)
    }

}
