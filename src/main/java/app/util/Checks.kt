package app.util

/** State checks. */
object Checks {
    @JvmStatic
    fun checkState(message: String?, expression: Boolean) {
        if (!expression) throw IllegalStateException(message)
    }
}
