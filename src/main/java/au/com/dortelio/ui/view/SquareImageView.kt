/*
 * Makes the view square: with a drawable, both sides take the width spec's size; without one, the
 * base class measures using the width spec for both axes.
 */
package au.com.dortelio.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

class SquareImageView(context: Context, attrs: AttributeSet?) : CustomImageButton(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val drawable = this.drawable
        if (drawable != null)
            setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(widthMeasureSpec))
        else
            super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
