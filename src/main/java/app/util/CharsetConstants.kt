package app.util

import java.nio.charset.Charset

/** The charset events are encoded in. */
object CharsetConstants {
    @JvmField
    val charset: Charset = Charsets.UTF_8
}
