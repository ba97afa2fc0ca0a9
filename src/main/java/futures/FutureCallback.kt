package futures

/**
 * Told the outcome of a future: its value ([onSuccess], also [consume] / [submitBuffer]) or its
 * error ([onError], also [onBufferError]). Implementers give the form their role uses.
 */
interface FutureCallback {
    fun onSuccess(result: Any?) {
        consume(result)
    }

    fun consume(result: Any?) {
        submitBuffer(result)
    }

    fun submitBuffer(o: Any?) {
    }

    fun onError(throwable: Throwable) {
        onBufferError(throwable)
    }

    fun onBufferError(exception: Throwable) {
    }
}
