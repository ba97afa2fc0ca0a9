/*
 * Sorts the list in place; equal elements keep their order.
 */
package sorting

/** Sorting helpers. */
object SortingUtils {
    @JvmStatic
    fun <T> sort(list: MutableList<T>, comparator: Comparator<in T>) {
        java.util.Collections.sort(list, comparator)
    }
}
