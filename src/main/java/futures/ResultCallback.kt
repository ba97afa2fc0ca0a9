package futures

/** Told the outcome of an asynchronous result: its value or its error. */
interface ResultCallback {
    fun onSuccess(result: Any?) {
        offerResult(result)
    }

    fun offerResult(result: Any?) {
    }

    fun onFailure(error: Throwable) {
        onError(error)
    }

    fun onError(error: Throwable) {
    }
}
