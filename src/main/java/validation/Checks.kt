/*
 * Rejects ints below one; for example, 0 throws and 1 is returned.
 */
package validation

/** Argument checks. */
object Checks {
    @JvmStatic
    fun verifyPositive(value: Int, paramName: String): Int {
        require(value > 0) { "$paramName > 0 required but it was $value" }
        return value
    }
}
