/*
 * Exposes the UTF-8 charset as a static field for Java callers.
 */
package app.text

import java.nio.charset.Charset

/** Text encodings. */
object Encodings {
    @JvmField
    val UTF_8: Charset = Charsets.UTF_8
}
