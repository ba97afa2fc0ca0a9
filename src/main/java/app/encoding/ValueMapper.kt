package app.encoding

/** Maps a value to another (a transport payload transformer). */
fun interface ValueMapper {
    fun apply(input: Any): Any?
}
