package media

/** Told of a media component's event; [source] is the component. */
fun interface EventListener {
    fun onEvent(source: Any?)
}
