package futures

/** A future resolved once with its value. */
class ResolvableResult : BaseFuture() {
    fun resolve(value: Any?): Boolean = set(value)
}
