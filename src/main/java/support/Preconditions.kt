package support

/** Argument checks taking the message first where the callers give it first. */
object Preconditions {
    @JvmStatic
    fun checkArgument(message: String, expression: Boolean) {
        require(expression) { message }
    }

    @JvmStatic
    fun <T> checkNotNull(value: T?, message: String): T {
        if (value == null) throw NullPointerException(message)
        return value
    }
}
