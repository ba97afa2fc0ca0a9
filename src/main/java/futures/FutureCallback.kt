package futures

/** Told the outcome of a future: its value or its error. */
interface FutureCallback {
    fun onSuccess(result: Any?) {
        consume(result)
    }

    fun consume(result: Any?) {
    }

    fun onError(throwable: Throwable)
}
