package app.store

/** Clears the items of a list it is given. */
interface DialogAdapter {
    fun clearItems(obj: Any)
}
