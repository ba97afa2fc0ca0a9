package runnables

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import menu.ShownMenuInfo

/**
 * A deferred step, picked by [kind]: kind 11 is a cascading popup's hover timeout, which closes
 * the following menu ([next]) and opens [item]'s sub-menu when it has one.
 */
class DeferredAction(
    @JvmField val owner: Any?,
    @JvmField val next: ShownMenuInfo?,
    @JvmField val item: MenuItem,
    @JvmField val menu: MenuBuilder,
    @JvmField val kind: Int,
    @JvmField val flag: Boolean
) : Runnable {
    override fun run() {
        when (kind) {
            11 -> {
                next?.menu?.close(false)
                if (item.isEnabled && item.hasSubMenu()) {
                    menu.performItemAction(item, 4)
                }
            }
        }
    }
}
