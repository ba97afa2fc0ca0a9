package app.touchview

import android.graphics.PointF
import android.os.SystemClock
import android.view.animation.AccelerateDecelerateInterpolator
import com.ortiz.touchview.TouchImageView

/**
 * Animates a TouchImageView's zoom to targetZoom around the tapped point (focusX, focusY), moving that
 * point of the image toward the view's centre. Posted again each frame until it is done.
 */
class DoubleTapZoomAnimation(
    private val view: TouchImageView,
    private val targetZoom: Float,
    focusX: Float,
    focusY: Float,
    private val stretchImageToSuper: Boolean,
) : Runnable {
    private val startTime = SystemClock.uptimeMillis()
    private val startZoom = view.currentZoom
    private val interpolator = AccelerateDecelerateInterpolator()
    private val bitmapPoint: PointF = view.transformCoordTouchToBitmap(focusX, focusY, false)
    private val startTouch: PointF = view.transformCoordBitmapToTouch(bitmapPoint.x, bitmapPoint.y)
    private val endTouch = PointF(view.a1 / 2f, view.b1 / 2f)

    init {
        view.setState(TouchState.ANIMATE_ZOOM)
    }

    override fun run() {
        if (view.drawable == null) {
            view.setState(TouchState.NONE)
            return
        }
        val elapsed = (SystemClock.uptimeMillis() - startTime) / ZOOM_TIME
        val t = interpolator.getInterpolation(elapsed.coerceAtMost(1f))
        val zoom = startZoom + t * (targetZoom - startZoom)
        // The zoom keeps the tapped point of the image in place; then that point travels from where
        // it was touched toward the centre.
        val focus = view.transformCoordBitmapToTouch(bitmapPoint.x, bitmapPoint.y)
        view.scaleImage(zoom / view.currentZoom, focus.x, focus.y, stretchImageToSuper)
        val current = view.transformCoordBitmapToTouch(bitmapPoint.x, bitmapPoint.y)
        val x = startTouch.x + t * (endTouch.x - startTouch.x)
        val y = startTouch.y + t * (endTouch.y - startTouch.y)
        view.D0.postTranslate(x - current.x, y - current.y)
        view.fixScaleTrans()
        view.setImageMatrix(view.D0)
        if (t < 1f) {
            view.postOnAnimation(this)
        } else {
            view.setState(TouchState.NONE)
        }
    }

    private companion object {
        const val ZOOM_TIME = 500f
    }
}
