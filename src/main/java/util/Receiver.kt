package util

/** Receives events. */
fun interface Receiver {
    fun accept(event: Any?)
}
