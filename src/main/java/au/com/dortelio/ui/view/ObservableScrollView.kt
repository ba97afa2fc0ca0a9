/*
 * NestedScrollView subclass that hooks scroll changes. Each constructor asserts a non-null context
 * with !!, so passing null throws NullPointerException.
 */
package au.com.dortelio.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView
import app.calendar.ScrollListener

class ObservableScrollView : NestedScrollView {

    constructor(context: Context?) : super(context!!) {}
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context!!, attrs, defStyle
    ) {
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {}


    public override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Takes the last child as the scrolled content, so at least one child is expected.
        val view: View = getChildAt(childCount - 1)
        // Distance from the bottom of the content to the bottom of the viewport; currently unused
        val diff: Int = view.bottom - (height + scrollY)
    }

    fun setScrollViewListener(scrollViewListener: ScrollListener?) {
    }
}
