package events

/** A source of events that listeners register with. */
interface EventSource {
    fun addListener(listener: Any)
    fun removeListener(listener: Any)
}
