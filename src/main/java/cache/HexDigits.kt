package cache

/** The lower-case hex digits and the shared buffer a SHA-256 digest (32 bytes) is written into. */
object HexDigits {
    @JvmField
    val digits: CharArray = "0123456789abcdef".toCharArray()

    @JvmField
    val buffer: CharArray = CharArray(64)
}
