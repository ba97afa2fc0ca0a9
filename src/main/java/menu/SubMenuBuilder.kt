package menu

/** An app-compat sub-menu (androidx SubMenuBuilder). */
typealias SubMenuBuilder = androidx.appcompat.view.menu.SubMenuBuilder
