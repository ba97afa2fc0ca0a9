package au.com.dortelio.ui.view

import android.content.Context
import android.util.AttributeSet

class SquareImageView(context: Context, attrs: AttributeSet?) : CustomImageButton(context, attrs) {

    /**
     * Height comes from the width spec. With a drawable, super is skipped entirely.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val drawable = this.drawable
        if (drawable != null)
            setMeasuredDimension(widthMeasureSpec, widthMeasureSpec)
        else
            super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
