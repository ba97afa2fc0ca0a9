package menu

/** A menu (androidx MenuBuilder). */
typealias MenuModel = androidx.appcompat.view.menu.MenuBuilder
