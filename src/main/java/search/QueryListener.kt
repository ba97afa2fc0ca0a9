package search

/** Told to refresh the menu for a user. */
interface QueryListener {
    fun refreshMenu(userId: String)
}
