package bytes

/** Argument checks taking the message first; handed on to media3's Assertions. */
object Assertions {
    @JvmStatic
    fun checkArgument(message: String, expression: Boolean) {
        androidx.media3.common.util.Assertions.checkArgument(expression, message)
    }
}
