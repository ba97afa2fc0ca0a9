/*
 * Exposes UTF-8 as a static field Java callers read directly.
 */
package charsets

import java.nio.charset.Charset

/** Common charsets. */
object CharsetConstants {
    @JvmField
    val UTF_8: Charset = Charsets.UTF_8
}
