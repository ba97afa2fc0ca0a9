/*
 * Text view that replaces its typeface with the AppHelper app font for the same style. This
 * happens at construction, after setTextAppearance and on every setTypeface call, but not in the
 * layout editor.
 */
package au.com.dortelio.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.dortelio.helper.AppHelper

open class CustomTextView : AppCompatTextView {

    constructor(paramContext: Context) : super(paramContext) {
        applyFont()
    }

    constructor(paramContext: Context, attrs: AttributeSet?) : super(paramContext, attrs) {
        applyFont()
    }

    constructor(paramContext: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        paramContext,
        attrs,
        defStyleAttr
    ) {
        applyFont()
    }

    fun applyFont() {
        if (isInEditMode) return
        // With no typeface set, nothing changes; otherwise the current style, for example bold,
        // picks the matching app font.
        typeface?.style?.also {
            typeface = AppHelper.getAppTypeface(context, it)
        }
    }

    fun setFont(style: Int) {
        if (isInEditMode) return
        typeface = AppHelper.getAppTypeface(context, style)
    }

    override fun setTextAppearance(resid: Int) {
        super.setTextAppearance(resid)
        applyFont()
    }

    /**
     * The passed typeface is ignored; only style reaches setFont.
     */
    override fun setTypeface(tf: Typeface?, style: Int) {
        setFont(style)
    }
}
