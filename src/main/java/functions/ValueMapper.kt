package functions

/** Maps a value to another. */
fun interface ValueMapper {
    fun apply(value: Any?): Any
}
