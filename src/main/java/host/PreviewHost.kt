package host

import androidx.core.view.WindowInsetsControllerCompat

/**
 * The media preview screen's full-screen switch: [controller] enables full screen for the given
 * inset types (hides those bars) or disables it (shows them again); 7 = all system bars.
 */
class PreviewHost(windowController: WindowInsetsControllerCompat) {
    @JvmField
    val controller = Controller(windowController)

    /** Hides or shows the system bars of the preview window. */
    class Controller(private val windowController: WindowInsetsControllerCompat) {
        fun enable(types: Int) {
            windowController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            windowController.hide(types)
        }

        fun disable(types: Int) {
            windowController.show(types)
        }
    }
}
