package app.widget

import android.view.View
import android.widget.TextView

/** Text view helpers. */
object TextViewHelper {
    /** True when [textView] is not shown. */
    @JvmStatic
    fun isHidden(textView: TextView): Boolean = textView.visibility != View.VISIBLE
}
