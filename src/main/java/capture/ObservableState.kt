/*
 * Holds an insertion-ordered set of observers; a duplicate add or absent removal changes nothing.
 */
package capture

/** A state that observers watch. */
class ObservableState {
    private val observers = LinkedHashSet<Any>()

    fun addObserver(observer: Any) {
        observers.add(observer)
    }

    fun removeObserver(observer: Any) {
        observers.remove(observer)
    }
}
