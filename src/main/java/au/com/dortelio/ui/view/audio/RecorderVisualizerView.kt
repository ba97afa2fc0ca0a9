/*
 * Draws a live level trace for audio recording: each value in the public amplitudes list becomes a
 * vertical line centred on the view's middle row, with lines placed 2 px apart from the left edge.
 * onSizeChanged stores the size and replaces the list, so outside code must fill it after layout
 * and then request a redraw.
 */
package au.com.dortelio.ui.view.audio

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.di.ColorRes

public class RecorderVisualizerView : View {

    private val paint: Paint = Paint()

    private var width = 0

    private var height = 0

    /**
     * Stays null until the first size change; while it is null, onDraw draws nothing.
     */
    var amplitudes: ArrayList<Number>? = null

    /** The drawn width (as last measured), which bounds how many samples fit. */
    val viewWidth: Int get() = width

    public constructor(context: Context) : super(context) {
        // All three constructors set up the same paint: 2 px lines in the primary colour.
        paint.color = context.getColor(ColorRes.colorPrimary)
        paint.strokeWidth = 2f
    }

    public constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        paint.color = context.getColor(ColorRes.colorPrimary)
        paint.strokeWidth = 2f
    }

    public constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs, defStyle
    ) {
        paint.color = context.getColor(ColorRes.colorPrimary)
        paint.strokeWidth = 2f
    }

    override fun onDraw(canvas: Canvas) {
        val centerY = height / 2
        var offset = 0f
        amplitudes?.let { amplitude ->
            for (number in amplitude) {
                // Amplitudes are scaled down by 100; for example, 3000 becomes a 30 px line
                // running from centerY+15 to centerY-15.
                val lineLength = number.toFloat() / 100
                // The offset grows before drawing, so sample k lands at x = 2k and the first line
                // is at x = 2.
                offset += 2f
                canvas.drawLine(
                    offset, centerY + lineLength / 2, offset, centerY - lineLength / 2, paint
                )
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        width = w
        height = h
        // This sets the capacity only; the new list starts empty, and any earlier samples are
        // dropped. For example, width 400 gives room for 200 samples at the 2 px step.
        amplitudes = ArrayList(width / 2)
    }
}
