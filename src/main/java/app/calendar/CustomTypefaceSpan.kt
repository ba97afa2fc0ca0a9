/*
 * Applies a given typeface to text for both measuring and drawing, so measured widths match drawn
 * text.
 */
package app.calendar

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class CustomTypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {
	private fun applyTypeface(paint: TextPaint) {
		// This keeps the old style bits that the new face lacks: BOLD_ITALIC over a BOLD face
		// leaves ITALIC, so only the skew is faked.
		val tf = (paint.typeface?.style ?: Typeface.NORMAL) and typeface.style.inv()
		if (tf and Typeface.BOLD != 0) paint.isFakeBoldText = true
		if (tf and Typeface.ITALIC != 0) paint.textSkewX = -0.25f
		paint.typeface = typeface
	}

	override fun updateDrawState(drawState: TextPaint) {
		applyTypeface(drawState)
	}

	override fun updateMeasureState(paint: TextPaint) {
		applyTypeface(paint)
	}
}
