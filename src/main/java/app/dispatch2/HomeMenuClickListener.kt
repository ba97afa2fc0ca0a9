package app.dispatch2

import android.graphics.Typeface
import android.widget.TextView

/** Applies a loaded font to its text view (null: the font could not be loaded, nothing changes). */
class HomeMenuClickListener(private val textView: TextView) {
    fun applyTypeface(typeface: Typeface?) {
        if (typeface != null) textView.typeface = typeface
    }
}
