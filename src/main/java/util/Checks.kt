/*
 * Rejects null or empty strings and returns the value as non-null.
 */
package util

/** Argument checks. */
object Checks {
    @JvmStatic
    fun checkNotEmpty(value: String?): String {
        require(!value.isNullOrEmpty()) { "Given String is empty or null" }
        return value!!
    }
}
