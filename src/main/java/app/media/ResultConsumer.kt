package app.media

/** Takes parsed results. */
fun interface ResultConsumer {
    fun accept(result: Any?)
}
