package app.fling

import app.scroller.CompatScroller
import app.touchview.TouchState
import com.ortiz.touchview.TouchImageView

/**
 * A fling of a zoomed TouchImageView: the image keeps moving with the fling's velocity, within the
 * bounds where its edges stay on the view, until the scroller stops. Posted again each frame.
 */
class ScrollHelper(val imageView: TouchImageView, velocityX: Int, velocityY: Int) : Runnable {
    val scroller = CompatScroller(imageView.context)
    private var currX: Int
    private var currY: Int

    init {
        imageView.setState(TouchState.FLING)
        val values = FloatArray(9)
        imageView.D0.getValues(values)
        val startX = values[android.graphics.Matrix.MTRANS_X].toInt()
        val startY = values[android.graphics.Matrix.MTRANS_Y].toInt()
        val imageWidth = TouchImageView.d(imageView)
        val imageHeight = TouchImageView.c(imageView)
        // An image wider than the view may move until either edge meets the view's edge; a narrower
        // one stays where it is.
        val minX: Int
        val maxX: Int
        if (imageWidth > imageView.a1) {
            minX = imageView.a1 - imageWidth.toInt()
            maxX = 0
        } else {
            minX = startX
            maxX = startX
        }
        val minY: Int
        val maxY: Int
        if (imageHeight > imageView.b1) {
            minY = imageView.b1 - imageHeight.toInt()
            maxY = 0
        } else {
            minY = startY
            maxY = startY
        }
        scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY)
        currX = startX
        currY = startY
    }

    override fun run() {
        if (scroller.isFinished) {
            return
        }
        if (scroller.computeScrollOffset()) {
            val newX = scroller.currX
            val newY = scroller.currY
            imageView.D0.postTranslate((newX - currX).toFloat(), (newY - currY).toFloat())
            currX = newX
            currY = newY
            imageView.h()
            imageView.setImageMatrix(imageView.D0)
            imageView.postOnAnimation(this)
        } else {
            imageView.setState(TouchState.NONE)
        }
    }
}
