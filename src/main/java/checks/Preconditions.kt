package checks

/** State checks taking the message first. */
object Preconditions {
    @JvmStatic
    fun check(message: String, expression: Boolean) {
        if (!expression) throw IllegalStateException(message)
    }
}
