package arrays

/** Array helpers. */
object ArrayUtils {
    /** [array] as a fixed-size list backed by it. */
    fun <T> asList(array: Array<T>): List<T> = array.asList()
}
