package app.menu

import androidx.appcompat.view.menu.MenuBuilder

/** Told when a menu's items change and when its panel opens. */
interface MenuPresenterCallback {
    fun notifyItemChanged(menu: MenuBuilder, z: Boolean)
    fun openPanel(menu: MenuBuilder): Boolean
}
