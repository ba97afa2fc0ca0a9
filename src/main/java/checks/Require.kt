/*
 * Throws IllegalStateException or IllegalArgumentException when the checked expression is false.
 */
package checks

/** State and argument checks. */
object Require {
    @JvmStatic
    fun state(message: String?, expression: Boolean) {
        // A null message leaves the exception without one.
        if (!expression) throw IllegalStateException(message)
    }

    @JvmStatic
    fun argument(expression: Boolean) {
        if (!expression) throw IllegalArgumentException()
    }
}
