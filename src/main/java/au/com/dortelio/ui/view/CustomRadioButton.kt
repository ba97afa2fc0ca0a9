/*
 * Radio button that dims to 70% opacity while disabled and otherwise swaps its typeface for the
 * AppHelper app font of the same style. Every constructor and setTextAppearance run applyStyle,
 * and setEnabled keeps the opacity in step. The overridden listener setter keeps its own copy, so
 * the two-argument setChecked can detach and restore it.
 */
package au.com.dortelio.ui.view

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatRadioButton
import app.dortelio.helper.AppHelper

class CustomRadioButton : AppCompatRadioButton {

    /**
     * Copy of the last listener set, kept so a silent setChecked can put it back.
     */
    private var onCheckedChangeListener: CompoundButton.OnCheckedChangeListener? = null

    constructor(context: Context) : super(context) {
        applyStyle()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyStyle()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        applyStyle()
    }

    /**
     * A disabled button returns after setting alpha and keeps its current typeface. Outside the
     * layout editor, an enabled one gets the app font for its existing style; with no typeface
     * set, nothing changes.
     */
    fun applyStyle() {
        if (!isEnabled) {
            alpha = 0.7f
            return
        }
        alpha = 1f
        if (isInEditMode) return
        typeface?.style?.also {
            typeface = AppHelper.getAppTypeface(context, it)
        }
    }

    // Changes the checked state, detaching the listener first when it should not be notified
    fun setChecked(checked: Boolean, notifyListener: Boolean) {
        if (!notifyListener) {
            // Goes through super so the stored copy is untouched and can be reattached below.
            super.setOnCheckedChangeListener(null)
            setChecked(checked)
            super.setOnCheckedChangeListener(onCheckedChangeListener)
        } else setChecked(checked)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (!isEnabled) alpha = 0.7f else alpha = 1f
    }

    /**
     * Only the icon is used, in the end compound-drawable slot; the error text is not displayed.
     */
    override fun setError(error: CharSequence?, icon: Drawable?) {
        setCompoundDrawables(null, null, icon, null)
    }

    override fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        onCheckedChangeListener = listener
        super.setOnCheckedChangeListener(listener)
    }

    override fun setTextAppearance(resid: Int) {
        super.setTextAppearance(resid)
        applyStyle()
    }

    /**
     * The passed typeface is ignored; only its style selects the app font.
     */
    override fun setTypeface(tf: Typeface?, style: Int) {
        typeface = AppHelper.getAppTypeface(context, style)
    }
}
