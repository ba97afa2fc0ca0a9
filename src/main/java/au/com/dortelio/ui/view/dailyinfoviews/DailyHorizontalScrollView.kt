/*
 * Horizontal scroll view that copies its horizontal position onto a linked view.
 */
package au.com.dortelio.ui.view.dailyinfoviews

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

class DailyHorizontalScrollView : HorizontalScrollView {

    var relatedScrollView: DailyHorizontalScrollView? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(
        context: Context, attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)


    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Only x is copied and y is forced to 0. If two views are linked both ways, the echo stops
        // because scrollTo fires onScrollChanged only when the position changes.
        relatedScrollView?.let {
            it.scrollTo(l, 0)
        }
    }
}
