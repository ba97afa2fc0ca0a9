package app.change

/** Hands a changed list to its listener. */
class ChangeDispatcher(private val listener: (List<Any?>) -> Unit) {
    fun onChanged(items: List<Any?>) {
        listener(items)
    }
}
