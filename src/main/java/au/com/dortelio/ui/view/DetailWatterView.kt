/*
 * Centered row that shows a drink count as coffee icons, or replaces them with plain text. Each
 * setter clears the row first, so calls replace rather than append.
 */
package au.com.dortelio.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import app.di.ColorRes
import app.di.DrawableRes

class DetailWatterView: LinearLayout {

    constructor(context: Context) : super(context) {
        gravity = Gravity.CENTER
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        gravity = Gravity.CENTER

    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        gravity = Gravity.CENTER

    }

    fun setNumOfMeal(count: Int) {
        removeAllViews()
        // Above three, the count is condensed: 5 gives one icon followed by " x 5" in the primary
        // color at 16sp. A count of 1 to 3 gives that many icons, and 0 or less leaves the row
        // empty.
        if(count > 3) {
            val imageView = ImageView(context)
            imageView.setImageResource(DrawableRes.ic_coffee)
            this.addView(imageView)
            val tv = CustomTextView(context)
            tv.setTextColor(context.getColor(ColorRes.colorPrimary))
            tv.text = String.format(" x %s", count)
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            this.addView(tv)
        } else {
            for (j in 0 until  count){
                val imageView = ImageView(context)
                imageView.setImageResource(DrawableRes.ic_coffee)
                this.addView(imageView)
            }
        }

    }

    /**
     * Replaces everything with a single 16sp text in the list-content color; null gives an empty
     * text view.
     */
    fun setText(text: String?) {
        removeAllViews()
        val tv = CustomTextView(context)
        tv.text = text
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        tv.setTextColor(context.getColor(ColorRes.item_list_content))
        addView(tv)
    }
}
