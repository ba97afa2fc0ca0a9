/*
 * Edit text that dims to 0.7 alpha when disabled and replaces its typeface with the app typeface
 * of the same style; it is open for subclasses.
 */
package au.com.dortelio.ui.view

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

import app.dortelio.helper.AppHelper

open class CustomEditText : AppCompatEditText {

    constructor(context: Context) : super(context) {
        applyStyle()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyStyle()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        applyStyle()
    }

    private fun applyStyle() {
        // Disabled fields keep their original typeface because of this early return.
        if (!isEnabled) {
            alpha = 0.7f
            return
        }
        alpha = 1.0f
        if (!isInEditMode) {
            val typeface: Typeface? = getTypeface()
            if (typeface != null) {
                val textStyle = typeface.style
                // Passing the current style to the helper keeps bold or italic text.
                setTypeface(AppHelper.getAppTypeface(context, textStyle))
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (!isEnabled) {
            alpha = 0.7f
            return
        }
        alpha = 1.0f
    }

    override fun setError(error: CharSequence?, icon: Drawable?) {
        // Shows only the icon, in the end position; the error text is dropped.
        setCompoundDrawables(null, null, icon, null)
    }

    override fun setTextAppearance(resId: Int) {
        super.setTextAppearance(resId)
        applyStyle()
    }

    override fun setTypeface(tf: Typeface?, style: Int) {
        // The given typeface is ignored; only its style picks the app typeface.
        setTypeface(AppHelper.getAppTypeface(context, style))
    }

}
