package futures

/** Called with a listener to notify. */
interface Callback {
    fun invoke(o: Any?)
}
