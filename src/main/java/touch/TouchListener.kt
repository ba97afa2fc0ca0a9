package touch

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import au.com.dortelio.ui.reflections.addreflection.ReflectionActivity

/**
 * Hands the touches of a view to a screen's gesture detector ([kind] 2: the reflection form's text
 * fields, where a double tap toggles the draft box); the view still handles them itself.
 */
class TouchListener(private val kind: Int, private val target: Any) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        (target as ReflectionActivity).gestureDetector.onTouchEvent(event)
        return false
    }
}
