package menu

import android.os.Handler
import android.os.Looper

/** A cascading menu popup: the menus it shows and the handler of its hover timeouts. */
class CascadingPopup {
    @JvmField val hoverHandler = Handler(Looper.getMainLooper())
    @JvmField val showingMenus: MutableList<ShownMenuInfo> = ArrayList()
}
