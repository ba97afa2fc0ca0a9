package menu

import androidx.appcompat.view.menu.MenuBuilder

/** A menu a cascading popup shows, with its position. */
class ShownMenuInfo(@JvmField val menu: MenuBuilder, @JvmField val position: Int)
