/*
 * Reads RxJava's default Flowable buffer size on each access, as a static for Java callers.
 */
package reactive

/** RxJava's defaults. */
object Defaults {
    @JvmStatic
    val BUFFER_SIZE: Int
        get() = io.reactivex.rxjava3.core.Flowable.bufferSize()
}
