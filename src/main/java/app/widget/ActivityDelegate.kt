package app.widget

import android.view.Window
import androidx.appcompat.view.menu.MenuBuilder

/** An activity's window and action menu, as its menu callbacks reach them. */
class ActivityDelegate(@JvmField val window: Window) {
    @JvmField
    var openActionMenu: MenuBuilder? = null

    fun closeActionMenu(menu: MenuBuilder) {
        if (openActionMenu === menu) {
            menu.close()
            openActionMenu = null
        }
    }
}
