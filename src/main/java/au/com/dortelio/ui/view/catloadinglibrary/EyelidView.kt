/*
 * Draws a cat-loader eyelid: a filled rectangle hangs from the top edge, and its height follows an
 * animator that swings progress between 0 and 1 each second. onDraw paints only while stopped is
 * false and caps the lid at half the view height. Both flags are public and are set from outside,
 * except that stopAnimation resets them. running decides whether visibility changes pause or
 * resume the animator.
 */
package au.com.dortelio.ui.view.catloadinglibrary

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

class EyelidView : View {

    lateinit var valueAnimator: ValueAnimator

    private lateinit var paint: Paint

    public var progress: Float = 0F

    public var running: Boolean = false

    public var stopped: Boolean = true

    private var fromFull: Boolean = false

    public constructor(context: Context?) : super(context) {
        initAnimator()
    }

    public constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initAnimator()
    }

    public constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initAnimator()
    }

    /**
     * Besides building the paint and animator, this makes the view non-interactive and removes its
     * background.
     */
    private fun initAnimator() {
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = DEFAULT_COLOR
        paint.style = Paint.Style.FILL
        background = null
        isFocusable = false
        isEnabled = false
        isFocusableInTouchMode = false
        valueAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(1000)
        valueAnimator.interpolator = AccelerateDecelerateInterpolator()
        valueAnimator.repeatCount = ValueAnimator.INFINITE
        valueAnimator.repeatMode = ValueAnimator.REVERSE
        // Redraws only while the view is attached and visible, so hidden eyelids do not invalidate
        // on every frame.
        valueAnimator.addUpdateListener { animation ->
            progress = animation.animatedValue as Float
            if (parent != null && visibility == VISIBLE) invalidate()
        }
    }

    public fun stopAnimation() {
        running = false
        valueAnimator.end()
        valueAnimator.cancel()
        // With stopped set to true, the next onDraw paints nothing, which clears the lid.
        stopped = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!stopped) {
            // For example, with height 100 and progress 0.3, the lid is 30 px tall, or 70 px when
            // fromFull is set, which is then capped to 50.
            val eyeRectHeight = if (fromFull) ((1 - progress) * height).toFloat()
            else (progress * height).toFloat()
            canvas.drawRect(
              0f, 0f, width.toFloat(), if (eyeRectHeight >= height / 2) (height / 2).toFloat()
              else eyeRectHeight, paint
            )
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Visibility changes are ignored unless running is true, so a stopped animator is never
        // resumed here.
        if (!running) return
        if (visibility == VISIBLE) valueAnimator.resume()
        else valueAnimator.pause()
    }

    public fun setColor(color: Int) {
        paint.color = color
    }

    public fun setFromFull(fromFull: Boolean) {
        this.fromFull = fromFull
    }

    private companion object {
        const val DEFAULT_COLOR: Int = Color.BLACK
    }
}
