package core

/** Joins message parts into one string. */
object Messages {
    @JvmStatic
    fun format(vararg parts: Any?): String {
        val builder = StringBuilder()
        for (part in parts) builder.append(part)
        return builder.toString()
    }
}
