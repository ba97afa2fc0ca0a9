package video

/** Takes errors. */
fun interface ErrorConsumer {
    fun accept(error: Throwable?)
}
