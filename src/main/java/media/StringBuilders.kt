/*
 * Joins two strings into a new StringBuilder; a null string is appended as "null".
 */
package media

/** String builder helpers. */
object StringBuilders {
    @JvmStatic
    fun concat(first: String?, second: String?): StringBuilder = StringBuilder().append(first).append(second)
}
