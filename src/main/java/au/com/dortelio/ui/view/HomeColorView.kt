/*
 * Draws a five-cell progress box. The width is split into five square cells, levelText decides how
 * many are filled, and a half level greys one extra cell. Primary-color dividers and a border are
 * drawn on top. Every constructor calls initPaint, which onDraw needs for the lateinit paint and
 * bounds. After each draw, a registered listener is told the cell size when it changes.
 */
package au.com.dortelio.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import app.calendar.OnIndexSelectedListener
import app.di.ColorRes

class HomeColorView : View {

    constructor(context: Context?) : super(context) {
        initPaint()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initPaint()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initPaint()
    }

    constructor(context: Context?, type: Int) : super(context) {
        initPaint()
    }

    private lateinit var paint: Paint
    private lateinit var bounds: Rect
    /**
     * Only the ten "achievement" strings in getColorLevelFromText count; anything else, including
     * null, fills no cells.
     */
    var levelText: String? = null
    private var viewSetListener: OnIndexSelectedListener? = null
    /**
     * Holds the last cell size reported, not a level. It starts at 0, so the first nonzero draw
     * notifies.
     */
    private var lastLevel = 0

    fun initPaint() {
        paint = Paint()
        paint.strokeWidth = 2f
        bounds = Rect()
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.strokeWidth = 1f
        // Integer division: a 503 px canvas gives 100 px cells, leaving 3 px at the right.
        val cellSize = canvas.width / 5
        // toInt drops the half: "achievement2.5" fills cells 0 and 1, and the branch below greys
        // cell 2.
        val colorLevelInValue = getColorLevelFromText().toInt()
        for (i in 0 until colorLevelInValue) {
            paint.color = context.getColor(ColorRes.item_list_title)
            paint.style = Paint.Style.FILL_AND_STROKE
            //Fill one cell for each whole level
            bounds.set(i * cellSize, 2, (i + 1) * cellSize, 2 + cellSize)
            canvas.drawRect(bounds, paint)
        }
        //A half level is shown as a light grey cell
        if (getColorLevelFromText() % 1 > 0) {
            paint.color = context.getColor(ColorRes.light_gray)
            paint.style = Paint.Style.FILL_AND_STROKE
            bounds.set(
                colorLevelInValue * cellSize,
                2,
                (colorLevelInValue + 1) * cellSize,
                2 + cellSize
            )
            canvas.drawRect(bounds, paint)
        }
        //Create the vertical lines
        for (i in 1..4) {
            // One-pixel dividers sit at one to four cell widths.
            bounds.set(i * cellSize, 2, i * cellSize + 1, cellSize - 2)
            paint.color = context.getColor(ColorRes.colorPrimary)
            paint.style = Paint.Style.STROKE
            canvas.drawRect(bounds, paint)
        }

        //Create the borders of the box
        paint.strokeWidth = 2f
        bounds.set(2, 2, width - 2, cellSize - 2)
        paint.color = context.getColor(ColorRes.colorPrimary)
        paint.style = Paint.Style.STROKE
        canvas.drawRect(bounds, paint)

        //Notify the listener, if any, when the cell size differs from the last one seen
        if (viewSetListener != null && lastLevel != cellSize) {
            lastLevel = cellSize
            viewSetListener!!.onIndexSelected(lastLevel)
        }
    }

    fun setViewSet(viewSet: OnIndexSelectedListener) {
        viewSetListener = viewSet
    }

    private fun getColorLevelFromText(): Float {
        return when (levelText) {
            "achievement1" -> 1f
            "achievement2" -> 2f
            "achievement3" -> 3f
            "achievement4" -> 4f
            "achievement5" -> 5f
            "achievement0.5" -> 0.5f
            "achievement1.5" -> 1.5f
            "achievement2.5" -> 2.5f
            "achievement3.5" -> 3.5f
            "achievement4.5" -> 4.5f
            else -> 0f
        }
    }
}
