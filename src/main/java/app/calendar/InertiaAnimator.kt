/*
 * Fling for PinchImageView: each frame drags by the current velocity and then cuts it by 10%,
 * stopping when dragging fails or the speed drops below 1.
 */
package app.calendar

import android.animation.ValueAnimator
import au.com.dortelio.ui.view.PinchImageView
import kotlin.math.sqrt

class InertiaAnimator(private val imageView: PinchImageView,
							   velocityX: Float,
							   velocityY: Float) : ValueAnimator(), ValueAnimator.AnimatorUpdateListener {
	private val mVelocity: FloatArray = floatArrayOf(velocityX, velocityY)

	init {
		setFloatValues(0f, 1f)
		// The huge duration only keeps the animator running; it ends through cancel below.
		duration = 1000000
		addUpdateListener(this)
	}

	override fun onAnimationUpdate(animation: ValueAnimator) {
		val vx = mVelocity[0]
		val vy = mVelocity[1]
		val updated = imageView.dragBy(vx, vy)
		// smooth slow down
        mVelocity[0] *= 0.9f
		val absVelocityX = mVelocity[0]
        mVelocity[1] *= 0.9f
		val absVelocityY = mVelocity[1]
		// A speed of 100 falls below 1 after 44 frames, since 100×0.9^44 ≈ 0.97; the values keep
		// their sign, but squaring makes direction irrelevant.
		if (!updated || sqrt(absVelocityX * absVelocityX + absVelocityY * absVelocityY) < 1f) {
			animation.cancel()
		}
	}
}
