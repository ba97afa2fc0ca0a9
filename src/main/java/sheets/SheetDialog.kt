package sheets

import android.view.View
import android.view.Window

/** A bottom sheet dialog: its window, container, behavior and current insets callback. */
class SheetDialog(@JvmField val window: Window?, @JvmField val container: View?) {
    @JvmField val behavior = SheetBehavior()
    @JvmField var insetsCallback: SheetInsetsCallback? = null
}
