/*
 * Checkbox that dims to 0.7 alpha when disabled and swaps its typeface for the app typeface of the
 * same style. It remembers its checked-change listener so that the checked state can be changed
 * without notifying that listener.
 */
package au.com.dortelio.ui.view

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatCheckBox

import app.dortelio.helper.AppHelper

class CustomCheckbox : AppCompatCheckBox {

    private var onCheckedChangeListener: OnCheckedChangeListener? = null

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
        // A disabled box returns here, so its typeface is not replaced.
        if (!isEnabled) {
            alpha = 0.7f
            return
        }
        alpha = 1.0f
        // Skipped in the layout editor preview.
        if (!isInEditMode) {
            val typeface = getTypeface()
            if (typeface != null) {
                val textStyle = typeface.style
                setTypeface(AppHelper.getAppTypeface(context, textStyle))
            }
        }
    }

    fun setChecked(checked: Boolean, notifyListener: Boolean) {
        if (!notifyListener) {
            // The listener is detached for this one assignment and the stored one is put back, so
            // a change made from code does not reach it.
            super.setOnCheckedChangeListener(null)
            isChecked = checked
            super.setOnCheckedChangeListener(onCheckedChangeListener)
        } else {
            isChecked = checked
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (!super.isEnabled()) {
            alpha = 0.7f
            return
        }
        alpha = 1.0f
    }

    override fun setError(error: CharSequence?, icon: Drawable?) {
        // Drops the error text; only the icon is shown, in the end (right) position.
        setCompoundDrawables(null, null, icon, null)
    }

    override fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        // Stored so that setChecked can attach it again after a silent change.
        onCheckedChangeListener = listener
        super.setOnCheckedChangeListener(listener)
    }

    override fun setTextAppearance(resId: Int) {
        super.setTextAppearance(resId)
        applyStyle()
    }

    override fun setTypeface(tf: Typeface?, style: Int) {
        // Ignores tf; only the style picks the app typeface.
        setTypeface(AppHelper.getAppTypeface(context, style))
    }
}
