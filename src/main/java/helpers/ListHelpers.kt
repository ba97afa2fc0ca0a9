/*
 * Wraps Collections.singletonList: an immutable one-element list that allows a null item.
 */
package helpers

/** List helpers. */
object ListHelpers {
    @JvmStatic
    fun <T> singletonList(item: T): List<T> = java.util.Collections.singletonList(item)
}
