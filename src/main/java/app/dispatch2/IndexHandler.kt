package app.dispatch2

/** Handles an index (a position picked later on the main thread). */
fun interface IndexHandler {
    fun handle(index: Int)
}
