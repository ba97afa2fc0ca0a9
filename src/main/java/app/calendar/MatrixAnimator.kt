/*
 * Animates a PinchImageView's user matrix from one matrix to another over 200 ms by blending each
 * of the nine values and invalidating the view every frame.
 */
package app.calendar

import android.animation.ValueAnimator
import android.graphics.Matrix
import au.com.dortelio.ui.view.PinchImageView

class MatrixAnimator(private val imageView: PinchImageView,
							  start: Matrix,
							  to: Matrix) : ValueAnimator(), ValueAnimator.AnimatorUpdateListener {
	private val src: FloatArray = FloatArray(9)
	private val dst: FloatArray = FloatArray(9)
	private val value: FloatArray = FloatArray(9)

	init {
		setFloatValues(0f, 1f)
		duration = 200
		addUpdateListener(this)
		start.getValues(src)
		to.getValues(dst)
	}

	override fun onAnimationUpdate(animation: ValueAnimator) {
		val x = animation.animatedValue as Float
		for (i in 0..8) {
			// At x = 0.5, a scale going from 1 to 2 gives 1.5.
			value[i] = src[i] + (dst[i] - src[i]) * x
		}
		imageView.userMatrix.setValues(value)
		imageView.invalidate()
	}
}
