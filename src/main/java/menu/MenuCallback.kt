package menu

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder

/** Told when an item of a menu is selected. */
interface MenuCallback {
    fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean
}
