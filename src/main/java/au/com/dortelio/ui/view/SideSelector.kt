/*
 * Draws the letters A to Z in a vertical strip and turns a touch's vertical position into a letter
 * index. Whenever the touched index changes and lies in range, the listener gets the letter and
 * its index, and that letter is redrawn highlighted. Lifting the finger clears the highlight
 * without notifying the listener.
 */
package au.com.dortelio.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.calendar.OnTouchingLetterChangedListener

/**
 * 字母索引侧边栏
 */
class SideSelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint()
    private var touchingLetterListener: OnTouchingLetterChangedListener? = null

    /**
     * Takes every event here, before any touch listener, and always reports it handled.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        val action = event!!.action
        val y = event.y
        val oldSelected = selectedIndex
        val listener = touchingLetterListener
        // Touch height scaled to the 26 slots and truncated. Example: height 520 and y 130 give
        // 6.5, so index 6, which is G. Truncation toward zero maps a touch slightly above the top
        // to 0 as well.
        val c = (y / height * LETTERS.size).toInt()
        when (action) {
            MotionEvent.ACTION_UP -> {
                // Only ACTION_UP clears; a cancel goes through the else branch like a move.
                selectedIndex = -1
                invalidate()
            }
            else -> if (oldSelected != c) {
                // Touches past either end change nothing.
                if (c >= 0 && c < LETTERS.size) {
                    listener?.onTouchingLetterChanged(LETTERS[c], c)
                    selectedIndex = c
                    invalidate()
                }
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val height = height
        val width = width
        // Integer slot height; letter i's baseline sits at the bottom of slot i, for example 20 px
        // for A with height 520.
        val interval = height / LETTERS.size

        for (i in LETTERS.indices) {
            paint.color = Color.rgb(33, 65, 98)
            paint.typeface = Typeface.DEFAULT_BOLD
            paint.isAntiAlias = true
            paint.textSize = 30f
            if (i == selectedIndex) {
                paint.color = Color.parseColor("#3399ff")
                paint.isFakeBoldText = true
            }
            val xPos = width / 2 - paint.measureText(LETTERS[i]) / 2
            val yPos = interval + i * interval
            canvas.drawText(LETTERS[i],
                xPos,
                yPos.toFloat(),
                paint
            )
            // Resets the paint so the highlight colour and fake bold do not carry over to the next
            // letter.
            paint.reset()
        }

    }

    fun setOnTouchingLetterChangedListener(listener: OnTouchingLetterChangedListener?) {
        touchingLetterListener = listener
    }

    companion object {
        val LETTERS = arrayOf("A",
            "B",
            "C",
            "D",
            "E",
            "F",
            "G",
            "H",
            "I",
            "J",
            "K",
            "L",
            "M",
            "N",
            "O",
            "P",
            "Q",
            "R",
            "S",
            "T",
            "U",
            "V",
            "W",
            "X",
            "Y",
            "Z")

        /**
         * Held in the companion object, so one value serves every instance; -1 means nothing is
         * highlighted.
         */
        private var selectedIndex = -1
    }
}
