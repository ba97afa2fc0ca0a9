package app.menu

/** An app-compat menu (androidx MenuBuilder). */
typealias MenuBuilder = androidx.appcompat.view.menu.MenuBuilder
