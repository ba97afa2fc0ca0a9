package menu

/** A menu item. */
typealias MenuEntry = android.view.MenuItem
