package functions

/** Receives a result. */
fun interface ResultCallback {
    fun onResult(result: Any?)
}
