package app.touch

/** Told when a drag list's list view detaches. */
interface DragListener {
    fun detachListView()
    fun onDetach()
}
