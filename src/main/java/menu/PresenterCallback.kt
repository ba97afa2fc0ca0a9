package menu

import androidx.appcompat.view.menu.MenuBuilder

/** Told when a menu presenter opens or closes a menu or a sub-menu. */
interface PresenterCallback {
    fun onMenuOpened(menu: MenuBuilder)
    fun onMenuClosed(menu: MenuBuilder, closingAll: Boolean)
    fun onSubMenuSelected(menu: MenuBuilder): Boolean
}
