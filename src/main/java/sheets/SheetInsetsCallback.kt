package sheets

import android.view.View
import android.view.Window
import androidx.core.view.WindowInsetsCompat

/** Keeps a bottom sheet's container clear of the system bars of [insets] in [window]. */
class SheetInsetsCallback(private val container: View?, private val insets: WindowInsetsCompat) {
    @JvmField
    var window: Window? = null

    fun attachWindow(window: Window?) {
        this.window = window
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        container?.setPadding(container.paddingLeft, container.paddingTop, container.paddingRight, bars.bottom)
    }
}
