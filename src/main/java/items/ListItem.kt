package items

/** An item of a selectable list. */
class ListItem(@JvmField val id: String?, @JvmField val title: String?)
