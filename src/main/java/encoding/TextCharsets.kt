package encoding

import java.nio.charset.Charset

/** Charsets of text fields in media streams. */
object TextCharsets {
    /** ISO 639-2 language codes are ASCII. */
    @JvmField
    val languageCodeCharset: Charset = Charsets.US_ASCII
}
