package menu

/** A menu a cascading popup shows, with its position. */
class ShownMenuInfo(@JvmField val menu: MenuModel, @JvmField val position: Int)
