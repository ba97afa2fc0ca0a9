package app.checks

/** State checks taking the message first. */
object Checks {
    @JvmStatic
    fun checkState(message: String, expression: Boolean) {
        if (!expression) throw IllegalStateException(message)
    }
}
