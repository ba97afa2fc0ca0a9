package mediautil

/** Gives a current int value. */
fun interface IntSource {
    fun current(): Int
}
