/*
 * Image view whose alpha follows its state: 0.5 when disabled, 0.7 while pressed and 1 otherwise.
 */
package au.com.dortelio.ui.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

open class CustomImageButton : AppCompatImageView {


    constructor(context: Context) : super(context) {
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
    }

    override fun setEnabled(enabled: Boolean) {
        alpha = (if (enabled) 1.0f else 0.5f)
        super.setEnabled(enabled)
    }

    override fun setPressed(pressed: Boolean) {
        // Each call overwrites the alpha set by setEnabled, so releasing a press sets 1 even on a
        // disabled view.
        alpha = (if (pressed) 0.7f else 1f)
        super.setPressed(pressed)
    }
}
