/*
 * Text view at 0.7 alpha while disabled or pressed and at full opacity otherwise; it applies that
 * rule again on every invalidate.
 */
package au.com.dortelio.ui.view

import android.content.Context
import android.util.AttributeSet

class CustomClickTextView : CustomTextView {
	constructor(context: Context) : super(context) {
		updateAlpha()
	}

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
		updateAlpha()
	}

	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
		context, attrs, defStyleAttr
	) {
		updateAlpha()
	}

	/**
	 * Every invalidate resets alpha from the enabled and pressed state.
	 */
	override fun invalidate() {
		super.invalidate()
		updateAlpha()
	}

	private fun updateAlpha() {
		if (!isEnabled || isPressed) {
			alpha = 0.7f
			return
		}
		alpha = 1.0f
	}

	override fun setEnabled(enabled: Boolean) {
		super.setEnabled(enabled)
		// Unlike updateAlpha, this ignores the pressed state.
		if (!isEnabled) {
			alpha = 0.7f
			return
		}
		alpha = 1.0f
	}

	override fun setPressed(pressed: Boolean) {
		// Alpha is set before super, so the new value is in place before the superclass handles
		// the new pressed state.
		alpha = if (pressed) {
			0.7f
		} else {
			1.0f
		}
		super.setPressed(pressed)
	}
}
