package support

/** A popup menu and the listener told of its item clicks. */
class PopupMenuHost(@JvmField var clickListener: Any?)
