package draglist

/** Told of a drag list's item drag: position changes, the end, and touch interception. */
interface DragItemListener {
    fun onDragPositionChanged(i: Int) {
    }

    fun onDragEnd() {
    }

    fun requestNoIntercept(position: Int) {
    }
}
